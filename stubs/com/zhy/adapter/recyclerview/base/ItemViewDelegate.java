// Stand-in for the com.zhy.adapter (base-adapter) library, written for this project (own code, members as the app's callers use them).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
