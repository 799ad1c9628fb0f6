/*
 * Record of one handling step, with nested child steps in childs. getTopText joins the
 * organization, role and user name into one dash-separated label, using getters that turn null or
 * empty values into empty strings.
 */
package com.pelvivel.biz1.bean.event;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HandlingRecordBean implements Serializable {

  public String id;
  public String time;
  public String handleOrgName;//单位
  public String handleUserRoleName;//角色
  public String handleUserName;//姓名

  public String taskId;
  public String eventId;
  public int state;
  public String handleTimeStr;
  public String stateName;
  public String handleSuggestion;
  public String title;
  public String handleOrgId;
  public String handleName;

  public int sort;
  public int handleResult;

  public List<HandlingRecordBean> childs;


  public String getTopText() {
    String topText;

    // Empty parts leave doubled dashes. For example, org "A", an empty role and name "C" give
    // "A--C", which the replace below reduces to "A-C".
    topText = getHandleOrgName() + "-" + getHandleUserRoleName() + "-" + getHandleUserName();
    try {

      topText = topText.replace("--", "-").replace("---", "-");

      // When all three parts are empty, the label collapses to a lone "-" and is returned as is.
      // Otherwise one leading dash is dropped ("-B-C" becomes "B-C"), or failing that one trailing
      // dash ("A-" becomes "A").
      if (!topText.equals("-")) {
        if (topText.startsWith("-")) {
          topText = topText.replaceFirst("-", "");
        } else if (topText.endsWith("-")) {
          topText = topText.substring(0, topText.length() - 1);
        }
      }
    } catch (Throwable e) {
    }
    return topText;
  }


  public String getHandleOrgName() {
    if (TextUtils.isEmpty(handleOrgName)) {
      return "";
    } else {
      return handleOrgName;
    }
  }

  public String getHandleUserRoleName() {
    if (TextUtils.isEmpty(handleUserRoleName)) {
      return "";
    } else {
      return handleUserRoleName;
    }
  }

  public String getHandleUserName() {
    if (TextUtils.isEmpty(handleUserName)) {
      return "";
    } else {
      return handleUserName;
    }
  }


}
