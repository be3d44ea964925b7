package filters.api2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pe.alvanex.AppLog;
import pe.c5.MapCopyUtil;
import pe.network.BaseResponse;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fetches a T once and caches it; later refreshes reuse the cache until the validator rejects the
 * request or a response fails.
 */
public abstract class RetrievalController<R extends ErrorResponseHandler, T extends BaseResponse> {

    /**
     * Keyed by simple class name, so getOrRegister keeps returning the first instance registered
     * under a name.
     */
    public static Map<String, RetrievalController> instances = new HashMap<>();

    public String simpleName = getClass().getSimpleName();
    public volatile T cachedResponse = null;
    public volatile boolean retrieveRequired = true;
    public Integer requestId;
    /** The requester's request id of each reply still awaited, keyed by the sender id it carries. */
    public Map<Integer, Integer> pendingRequestIds = new HashMap<>();
    public Validator validator;

    public interface Validator<R extends Validator> {
        boolean isValid(R otherValidator);
    }

    public static <R extends ErrorResponseHandler, T extends BaseResponse> RetrievalController<R, T> getOrRegister(RetrievalController<R,T> newInstance) {
        if (instances.containsKey( newInstance.simpleName )) {
            return instances.get( newInstance.simpleName );
        } else {
            instances.put( newInstance.simpleName, newInstance );
            return newInstance;
        }
    }

     public void retrieve(R errorResponseHandler) {
        // register with the event bus only once
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Registering before send means a quick reply cannot arrive while this is not yet a
        // subscriber.
        synchronized (eventBus) {
            registered = eventBus.isRegistered( this );
            pendingRequestIds.put( errorResponseHandler.hashCode(), errorResponseHandler.getRequestId() );
        }
        if (!registered) {
            EventBus.getDefault().register( this );
        }
        // onEventPccRequest matches on the sender id, so responses sent to other controllers or
        // already handed on are ignored.
        this.requestId = errorResponseHandler.getRequestId();
        errorResponseHandler.setSenderId( errorResponseHandler.hashCode() );
        errorResponseHandler.send();
        AppLog.debug( null, String.format( Locale.getDefault(), "%s(%s): retrieve new data from the server", errorResponseHandler.getClass().getSimpleName(), this.simpleName ), null );
    }

    public void refresh(R r) {
        // r must also implement Validator, or this cast throws ClassCastException.
        Validator vv = (Validator) r;
        if (!vv.isValid(validator)) {
            // populate with new data from the server
            retrieve( r );
            validator = vv;
        } else if ( getRetrieveRequired() ) {
            // the cached data is not valid
            retrieve( r );
        } else {
            // retrieve cached data
            BaseResponse response = MapCopyUtil.copy(cachedResponse);
            // This branch runs only after a success, so cachedResponse is non-null here.
            response.setRequestId( r.getRequestId() );
            EventBus.getDefault().post(response);
            AppLog.debug( null, String.format( Locale.getDefault(), "%s(%s): return cached response", r.getClass().getSimpleName(), this.simpleName ), null );
        }
    }

    /**
     * Each reply is handed on once, under its own requester's request id. The last reply awaited
     * unregisters this controller before the repost; the next retrieve registers again.
     */
    @SuppressWarnings("unchecked")
    @Subscribe( threadMode = ThreadMode.ASYNC )
    public void onEventPccRequest(T response) {
        Integer requestId;
        synchronized (EventBus.getDefault()) {
            if (!pendingRequestIds.containsKey( response.senderId )) {
                return;
            }
            requestId = pendingRequestIds.remove( response.senderId );
            if (pendingRequestIds.isEmpty()) {
                EventBus.getDefault().unregister( this );
            }
        }

        if (response.isSuccess()) {
            // caching the response
            this.cachedResponse = response;
            this.retrieveRequired = false;
        } else {
            // nothing is cached, the next request goes to the server
            this.retrieveRequired = true;
            this.cachedResponse = null;
        }


        BaseResponse baseResponse = MapCopyUtil.copy(response);
        baseResponse.setRequestId( requestId );

        EventBus.getDefault().post( baseResponse );
    }

    public boolean getRetrieveRequired() {
        return this.retrieveRequired;
    }
}
