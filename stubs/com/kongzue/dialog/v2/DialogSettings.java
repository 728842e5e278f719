// Stand-in for the kongzue dialog library's global settings (v2 is not served by a registry).
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
