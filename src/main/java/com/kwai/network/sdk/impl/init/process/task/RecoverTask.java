/*
 * In SAFE mode only, deletes files named by CleanablePaths: each declared String field of
 * CleanablePaths is taken as a path, and each declared String field of
 * CleanablePaths.SharedPreferencePath as a shared-preferences name, and every one is removed
 * through deletePath, which logs the result.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwai.network.framework.adCommon.constants.CleanablePaths;
import com.kwai.network.library.base.utils.FileUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.init.InitModes;

import java.lang.reflect.Field;

@InitModes({InitMode.SAFE})
public class RecoverTask extends InitTask {

    private static final String TAG = "init-" + "RecoverTask";

    @Override
    public void runInit(Context application) {
        Logger.info(TAG, "RecoverTask start");
        //清理 CleanablePaths 中列出的文件
        try {
            // Reflection reads every declared field, so a new String constant in CleanablePaths
            // gets cleaned with no change here, while fields of other types fail the instanceof
            // check and are skipped.
            Field[] declaredFields = CleanablePaths.class.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object path = field.get(CleanablePaths.INSTANCE);
                if (path instanceof String) {
                    deletePath((String) path);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        //清理 SharedPreferencePath 中列出的 SP 文件
        try {
            // Each pass has its own try, so a failure in the first pass does not stop the second,
            // but an exception partway through a pass skips that pass's remaining fields.
            Field[] declaredFields = CleanablePaths.SharedPreferencePath.class.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object spName = field.get(CleanablePaths.INSTANCE);
                if (spName instanceof String) {
                    // For a files dir of /x/files and a name cfg, the path becomes
                    // /x/shared_prefs/cfg.xml, a sibling of the files dir.
                    String spPath = application.getFilesDir().getParent() + "/shared_prefs/" + spName + ".xml";
                    deletePath(spPath);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public int getTaskId() {
        return 1002005;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        return "try to recover failed. t = " + (null != t ? t.toString() : "");
    }

    @Override
    public String getTaskName() {
        return "RecoverTask";
    }

    public final void deletePath(String path) {
        // The boolean from deleteFile is only logged; a failed delete neither stops the loop nor
        // raises an error.
        boolean res = FileUtils.deleteFile(path);
        Logger.info(TAG, "clean path:" + path + " result:" + res);
    }
}
