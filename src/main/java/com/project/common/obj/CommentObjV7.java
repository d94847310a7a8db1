package com.project.common.obj;

public class CommentObjV7 {
}
