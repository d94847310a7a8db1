package com.project.lib_qiniu;

public class QiniuLibApplication {
}
