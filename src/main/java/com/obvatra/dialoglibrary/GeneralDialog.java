package com.obvatra.dialoglibrary;

/**
 * 功能：对话框主题
 */
public class GeneralDialog {
    /** 背景变暗的主题 */
    public static final int SHADOW_THEME = 1;
}
