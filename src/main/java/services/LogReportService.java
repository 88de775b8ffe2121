package services;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * The SDK's log upload as a service: each entry comes under the key of its log, the APM log's
 * ("ad_client_apm_log") to go in batches and the error log's ("ad_client_error_log") at once.
 */
public interface LogReportService extends Service {
    /**
     * The key picks the log: APM entries wait for a full batch or flush, error entries go at once.
     */
    void reportEvent(String key, String value);

    /** Sends the APM entries that wait for a batch to fill. */
    void flush();

    boolean isAvailable();
}
