/*
 * Builds ad signal queries: generate looks up the ad unit id for an ad type through the base class
 * and passes it to generateFor. generateFor takes a fresh request from the injected factory and
 * wraps the config and result listener in a CallbackAdapter. It then asks QueryInfo.generate for a
 * query in the matching ad format. The result arrives later on a QueryCallback that carries the
 * unit id.
 */
package ads.query;

import android.content.Context;

import com.ads.gms.adapter.core.AdConfig;
import com.ads.gms.adapter.core.model.AdType;
import com.ads.gms.adapter.core.signals.CallbackAdapter;
import com.ads.gms.adapter.core.signals.QueryBase;
import com.ads.gms.adapter.core.signals.QueryHandler;
import com.ads.gms.adapter.core.signals.QueryListener;
import com.ads.gms.adapter.core.signals.ResultListener;
import com.ads.gms.adapter.google.request.AdRequestFactory;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public class AdQueryGenerator extends QueryBase  implements QueryHandler {
    public AdRequestFactory adRequestProvider;

    public AdQueryGenerator(AdRequestFactory provider) {
        this.adRequestProvider = provider;
    }

    @Override
    public void generate(Context context, AdType type, AdConfig config, ResultListener listener) {
        String key = getAdUnitId(type);
        generateFor(context, key, type, config, listener);
    }

    @Override
    public void generateFor(Context context, String unitId, AdType type, AdConfig config, ResultListener listener) {
        AdRequest req = adRequestProvider.createRequest();
        QueryListener wrapper = new CallbackAdapter<>(config, listener);
        var callback = new QueryCallback(unitId, wrapper);
        QueryInfo.generate(context, toAdFormat(type), req, callback);
    }

    /**
     * Maps the three supported ad types to their AdFormat; any other type falls out of the switch
     * and gets AdFormat.UNKNOWN.
     */
    public AdFormat toAdFormat(AdType type) {
        switch (type) {
            case BANNER: {
                return AdFormat.BANNER;
            }
            case INTERSTITIAL: {
                return AdFormat.INTERSTITIAL;
            }
            case REWARDED: {
                return AdFormat.REWARDED;
            }
        }
        return AdFormat.UNKNOWN;
    }

}
