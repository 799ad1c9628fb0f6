/*
 * Serializable pair of strings, a file URL and a file type, each set and read back as given;
 * nothing checks that the URL or the type is well formed.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;

public class FileCmd implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fileUrl;
    private String fileType;

    public FileCmd() {
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
