package com.project.module_home.bean;

/**
 * One option of an article's vote. The article page draws the options itself from the vote reply,
 * so the app reads none of an option's fields.
 */
public class VoteOptionBean {
}
