/*
 * Receives the outcome of query generation and forwards it to a QueryListener: a failure passes
 * its error string through unchanged, and a success reports the stored ad unit id with the query
 * string and the full QueryInfo.
 */
package ads.query;

import com.ads.gms.adapter.core.signals.QueryListener;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryCallback extends QueryInfoGenerationCallback {
    public String adUnitId;
    public QueryListener listener;

    public QueryCallback(String adUnitId, QueryListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        listener.onQueryReady(adUnitId, queryInfo.getQuery(), queryInfo);
    }
}
