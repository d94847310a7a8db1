package com.common.bridge.bean;

import java.util.List;

/**
 * Reply to a page's "take / select image" call: code "1" with the images (paths or base64), or
 * code "0" when nothing was taken.
 */
public class ZBJTSelectImageRspBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> imageList;
        private List<String> base64List;

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getBase64List() {
            return base64List;
        }

        public void setBase64List(List<String> base64List) {
            this.base64List = base64List;
        }
    }
}
