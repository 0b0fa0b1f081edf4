/*
 * Shows a non-cancelable dialog saying that a named permission is missing, with illustration
 * images scaled to the dialog width and two buttons. The negative button closes the dialog and
 * shows a one-second notice that names the permission. The positive button opens this app's system
 * settings page through startAppSettings, whose request code is read from preferences so the
 * calling Activity can match the result.
 */
package com.prinenor.companyhelper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.obvatra.commonlibrary.utils.toast.DialogUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;

public class PermissionUtil {

   public static void showMissingPermissionDialog(final Activity activity, final String pers) {
      View inflate = View.inflate(activity, R.layout.permission_dialog_layout, null);
      TextView msg = (TextView) inflate.findViewById(R.id.message);
      final ImageView img1 = (ImageView) inflate.findViewById(R.id.img_per1);
      final ImageView img2 = (ImageView) inflate.findViewById(R.id.img_per2);
      final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linear_layout);
      // pers is placed between font tags, so the permission name appears in the highlight color
      // inside the instructions to grant it in settings and press back.
      msg.setText(Html.fromHtml("应用缺少必要的" + "<font color=\"#3a62ac\">" + pers + "</font>" + "权限。<br>点击<font color=\"#3a62ac\">设置按钮</font>后，按如下图所示操作，<font color=\"#3a62ac\">勾选未授权的选项</font>后按返回键回退到应用。"));
      AlertDialog.Builder builder = DialogUtils.dialogBuilder(activity, 0, inflate);
      final Drawable drawable = activity.getResources().getDrawable(R.drawable.permission1);
      final int png_width = drawable.getIntrinsicWidth();
      final int png_height = drawable.getIntrinsicHeight();
      // 按示意图原始宽高比，将图片宽度铺满布局
      inflate.post(new Runnable() {
         @Override
         public void run() {
            // This runs in a posted Runnable, after layout, so linearLayout reports its measured
            // width rather than 0.
            int width = linearLayout.getWidth();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img1.getLayoutParams();
            params.width = width;
            // Height keeps the drawable's aspect ratio: a 600x900 image in a 300 px wide layout
            // becomes 300x450. Both images get the same params object, so they share one size
            // taken from the first drawable.
            params.height = width * png_height / png_width;
            img1.setLayoutParams(params);
            img2.setLayoutParams(params);
         }
      });
      builder.setNegativeButton(R.string.negative, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Dialogue.create(activity).setType(Dialogue.TYPE_NOTICE).setText("当前应用缺少" + pers + "权限").setShowTime(1000).show();
         }
      });
      builder.setPositiveButton(R.string.personal_setting, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            startAppSettings(activity);
         }
      });
      // Back presses and outside taps cannot close the dialog, so the user has to pick one of the
      // two buttons.
      builder.setCancelable(false);
      builder.show();
   }

   public static void startAppSettings(Activity activity) {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.parse("package:" + activity.getPackageName()));
      // The request code defaults to 0 when no "request_code_permission" preference is stored.
      activity.startActivityForResult(intent, AppApplication.preferencesUtils.getInt("request_code_permission", 0));
   }
}
