package com.project.module_home.bean;

import com.project.common.obj.News;

import java.util.List;

/**
 * One group of a special topic: the news under one label ("" for the unlabelled group) and
 * whether the server has a further page of it.
 */
public class SubjectNewsV8Item {

    private String label;
    private boolean ifHasNext;
    private List<News> subjectNewsList;

    public String getLabel() {
        return label;
    }

    public boolean isIfHasNext() {
        return ifHasNext;
    }

    public List<News> getSubjectNewsList() {
        return subjectNewsList;
    }
}
