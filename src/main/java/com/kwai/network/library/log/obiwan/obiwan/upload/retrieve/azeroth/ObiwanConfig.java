package com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * The log upload config: retry and size limits, and the upload tasks.
 */
public class ObiwanConfig extends JsonBean {
    public LogConfig config;
    /**
     * Null until set. Both null and an empty list leave no task to run.
     */
    public List<Task> taskList;

    /**
     * Retry, timeout and size limits of the log upload.
     */
    public static class LogConfig extends JsonBean {
        /**
         * Plain ints whose units aren't stated here; each stays 0 unless set.
         */
        public int retryCount;
        public int retryDelay;
        public int timeout;
        public int checkInterval;
        public int maxUploadFileSize;
    }

    /**
     * One upload task.
     */
    public static class Task extends JsonBean {
        public String taskId;
        public String extraInfo;
    }
}
