/*
 * Downloads an image from a URL into a fixed folder on external storage, adds it to the system
 * media library, then offers the file to another app through a send chooser. The public share only
 * starts the asynchronous download. Only its success callback goes on to media insertion and the
 * private share overload, while a failure is only logged. The private share checks first that the
 * target package is installed, and shows a toast and stops if it is not.
 */
package com.elveza.squirrels.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.Call;

public class ShareUtils {
    /**
     * Returns at once, and the work goes on in the download callbacks. The file name is always the
     * app name plus .jpg, so every share writes to the same file.
     */
    public static void share(final Context context, String photo) {

        Toast.makeText(context, "分享处理中，请稍后。", Toast.LENGTH_SHORT).show();
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/squirrels/";
        final String newname = context.getString(R.string.app_name) + ".jpg";
        File file = new File(path);
        // The download callback writes into this folder, so the folder is created first when it is
        // absent.
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpUtils.get().url(photo)
                .build()
                .execute(new FileCallBack(path, newname) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("download image", "下载出错:" + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        Log.e("download image", "下载成功");
                        Log.e("download image", path + newname);
                        insertImageToSystem(context, path, newname);
                        // The response is a File, so this call goes to the private overload and
                        // not back into the URL version.
                        share(context, response);
                    }
                });
    }

    /**
     * Returns what insertImage gives back, or the initial value when the file cannot be found.
     */
    private static String insertImageToSystem(Context context, String path, String newname) {
        String url = "";
        try {
            //通过此方法更新媒体库
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), path + newname, newname, "imageName");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    private static void share(Context context, File response) {

        if (!checkSoftware(context, "com.tencent.mm")) {
            Toast.makeText(context, "微信没有安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mm");
        intent.setType("image/*");
        intent.putExtra("Kdescription", context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(response));
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * True only when the package manager finds the package. A missing package throws
     * NameNotFoundException, and the method then returns false.
     */
    private static boolean checkSoftware(Context context, String packageName) {

        PackageInfo packageInfo = null;
        PackageManager manager = context.getPackageManager();

        try {
            packageInfo = manager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
