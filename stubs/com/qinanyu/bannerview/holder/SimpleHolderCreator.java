// Stand-in for the qinanyu banner library's SimpleHolderCreator (com.qinanyu.bannerview), written
// for this project.
package com.qinanyu.bannerview.holder;

public interface SimpleHolderCreator<H> {
    H createHolder();
}
