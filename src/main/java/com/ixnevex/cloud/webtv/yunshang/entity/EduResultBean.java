/*
 * Carries a list of Term entries and a list of Exam entries. Both lists stay null unless filled
 * from outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class EduResultBean {
    private List<Term> termList;
    private List<Exam> examList;

    public List<Term> getTermList() {
        return termList;
    }

    public List<Exam> getExamList() {
        return examList;
    }

    /**
     * Stores a year and a term as ints, and show as a separate display string that is not built
     * from them here.
     */
    public static class Term {
        private int year;
        private int term;
        private String show;

        public int getYear() {
            return year;
        }

        public int getTerm() {
            return term;
        }

        public String getShow() {
            return show;
        }
    }

    /**
     * Stores an exam title with two int values, score and result, that the class keeps
     * independent.
     */
    public static class Exam {
        private String title;
        private int score;
        private int result;

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }

        public int getResult() {
            return result;
        }
    }
}
