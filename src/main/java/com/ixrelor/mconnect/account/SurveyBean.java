package com.ixrelor.mconnect.account;

/**
 * One survey question as the adapter sends it. QUESTION_TYPE is "id@@kind@@values[@@labels]":
 * kind P single choice (values: options joined by ##), F remarks (values: the length limit),
 * otherwise a rating (values: from##to; labels joined by ##).
 */
public class SurveyBean {
    private String QUESTION_ID = "";
    private String QUESTION_NAME = "";
    private String QUESTION_TYPE = "";
    private String QUESTION_ANSWER = "";

    public SurveyBean(String id, String name, String type) {
        QUESTION_ID = id;
        QUESTION_NAME = name;
        QUESTION_TYPE = type;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public String getQUESTION_NAME() {
        return QUESTION_NAME;
    }

    public String getQUESTION_TYPE() {
        return QUESTION_TYPE;
    }

    public String getQUESTION_ANSWER() {
        return QUESTION_ANSWER;
    }

    public void setQUESTION_ANSWER(String answer) {
        QUESTION_ANSWER = answer;
    }
}
