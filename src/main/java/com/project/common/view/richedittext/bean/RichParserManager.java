package com.project.common.view.richedittext.bean;

public class RichParserManager {
}
