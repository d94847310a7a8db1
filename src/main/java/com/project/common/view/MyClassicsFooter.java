package com.project.common.view;

public class MyClassicsFooter extends com.scwang.smartrefresh.layout.footer.ClassicsFooter {
}
