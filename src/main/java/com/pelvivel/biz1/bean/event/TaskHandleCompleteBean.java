/*
 * Serializable parameter set for completing a task: grid id, result, result description and
 * attached files, held privately behind getters and setters.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * 所需传参在此整合
 */
public class TaskHandleCompleteBean implements Serializable {

  private static final long serialVersionUID = 1L;
  private String taskGridId;
  private String handleResult;
  private String handleResultDescribe;
  /**
   * setFileList stores the caller's list reference, so later changes to that list show through
   * getFileList.
   */
  private List<ImageBean> fileList;

  public String getTaskGridId() {
    return taskGridId;
  }

  public void setTaskGridId(String taskGridId) {
    this.taskGridId = taskGridId;
  }

  public String getHandleResult() {
    return handleResult;
  }

  public void setHandleResult(String handleResult) {
    this.handleResult = handleResult;
  }

  public String getHandleResultDescribe() {
    return handleResultDescribe;
  }

  public void setHandleResultDescribe(String handleResultDescribe) {
    this.handleResultDescribe = handleResultDescribe;
  }

  public List<ImageBean> getFileList() {
    return fileList;
  }

  public void setFileList(List<ImageBean> fileList) {
    this.fileList = fileList;
  }
}
