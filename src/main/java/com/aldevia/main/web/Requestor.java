/*
 * Sends HTTP requests through the app's Volley queue and passes each outcome on to listeners,
 * loading indicators and error dialogs. The deprecated static path (performLoadingRequest, then
 * performGETRequest or performPOSTRequest, then performRequest) builds one request for a single
 * listener. RequestBuilder is a fluent setup for URL, method, headers, body, expected response
 * class and group. Its build stores a listener in a static map keyed by method and URL, so
 * identical calls in flight share one network request. The response body is parsed by
 * extractResponseClass and handed to every waiting listener on the main thread before the entry is
 * dropped. Token-rejection headers on responses and on errors trigger a log-out broadcast, and
 * ErrorBuilder logs failures and shows a throttled dialog.
 */
package com.aldevia.main.web;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.json.params.CredentialsRequestParam;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.LoaderManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.gson.GsonHelper;
import com.aldevia.main.utils.logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class Requestor {

    /**
     * Both request paths use this policy: a 60000 ms timeout, zero retries and a backoff
     * multiplier of 1.0, so a slow server fails once after a minute and is not asked again.
     */
    private static final DefaultRetryPolicy DEFAULT_RETRY_POLICY = new DefaultRetryPolicy(60000, 0, 1.0f);
    /**
     * Values for usingVersionApi, which appends them to the URL as the api-version query
     * parameter.
     */
    public static final String VERSION_API_1 = "1";
    public static final String VERSION_API_2 = "2";
    public static final String VERSION_API_2_1 = "2.1";
    /**
     * Receives the parsed answer from extractResponseClass, with null meaning no usable answer. It
     * can run on the calling thread or on a worker thread, so a receiver that touches the UI must
     * switch threads itself.
     */
    private interface ExtractionCallback<T>{
        void onComplete(T answer);
    }
    /**
     * A GET with no body; a null header map lets getHeaders fall back to Volley's defaults.
     */
    @Deprecated
    private static void performGETRequest(String url, ILoader loader,
                                          RequestListenerWrapper listener, Map<String, String> header) {

         performRequest(Request.Method.GET, url, loader, listener, null, header);
    }

    @Deprecated
    private static void performPOSTRequest(String url, ILoader loader,
                                           RequestListenerWrapper listener, Map<String, Object> requestBody, Map<String, String> header) {
        performRequest(Request.Method.POST, url, loader, listener, requestBody, header);
    }

    /**
     * A null loader marks the request as hidden: no loader is shown or hidden, and dialogs for bad
     * responses and errors are suppressed.
     */
    @Deprecated
    private static void performRequest(int method, String url, ILoader loader, RequestListenerWrapper listener, Map<String, Object> requestBody, Map<String, String> header) {
        final boolean isHidden = loader == null;
        if (!isHidden) {
            // The loader is shown here only when addLoader returns false and the loader is not
            // already loading.
            if (!LoaderManager.getInstance().addLoader(loader) && !loader.isLoading()) {
                loader.showLoader();
            }
        }
        Timber.d(url);

        // The request gets three listeners: one for the body, one for errors and one for the
        // headers of delivered responses.
        StringRequestWithHeader request = new StringRequestWithHeader(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Timber.d("Response for %s -> %s", url, response);
                        if (!isHidden) {
                            LoaderManager.getInstance().requestHideLoader();
                        }
                        // An empty body and any exception thrown by the listener's onSuccess both
                        // reach the catch below, so a listener bug is recorded in Crashlytics and
                        // handled like a bad response.
                        try {
                            if (listener != null && !listener.isIgnorable()) {
                                if (TextUtils.isEmpty(response)) {
                                    throw new Exception("Empty or null response exception");
                                }
                                listener.onSuccess(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            if (!isHidden) {
                                DialogManager.getInstance().showQuickDialog(R.string.dialog_mess_response_fail);
                            }
                            // The invalid-response path runs only when the listener exists, is not
                            // ignorable, and onInvalidResponse returns false, which signals that
                            // it did not handle the problem itself.
                            if (listener != null && !listener.isIgnorable() && !listener.onInvalidResponse()) {
                                ErrorBuilder errorBuilder = new ErrorBuilder(null);
                                if(isHidden) errorBuilder.isHiden();
                                errorBuilder.build();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Error responses can carry the token-rejection headers too, so they are checked
                // before the error is turned into a RequestError.
                if (error.networkResponse != null && error.networkResponse.headers != null) {
                    handleResponseHeader(error.networkResponse.headers);
                }
                RequestError requestError = RequestError.fromVolleyError(error);
                if (!isHidden) {
                    LoaderManager.getInstance().requestHideLoader();
                }
                ErrorBuilder errorBuilder = new ErrorBuilder(requestError);
                // A listener gets onFailure only when it exists, is not ignorable and a loader was
                // given. A true return means it handled the error, and no error is built. In every
                // other case the error is still built, but hidden, so it is only logged.
                if (listener != null && !listener.isIgnorable() && !isHidden) {
                    if (!listener.onFailure(requestError.getMessage())) {
                        errorBuilder.build();
                    }
                } else {
                    errorBuilder.isHiden();
                    errorBuilder.build();
                }
            }
        }, new StringRequestWithHeader.ResponseHeaderListener() {
            // Headers of responses delivered through StringRequestWithHeader go through the same
            // token-rejection check.
            @Override
            public void headerReceived(Map<String, String> header) {
                handleResponseHeader(header);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // Nulls are serialized, so a null map value is sent as JSON null instead of being
                // dropped.
                if (requestBody != null) {
                    String postBody = new GsonHelper().serializeNulls().useDateDeserializer().build().toJson(requestBody);

                    Timber.d("Body:\n" + postBody);
                    return postBody.getBytes();
                }

                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A caller-supplied header map is returned as is and replaces the defaults. The
                // JSON Content-Type entry is added only when there is no header map and a body
                // exists.
                if (header != null) {
                    Timber.d("Header: \n" + header.keySet());
                    return header;
                } else if (requestBody != null) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
                return super.getHeaders();
            }
        };
        request.setRetryPolicy(DEFAULT_RETRY_POLICY);
        // This is the tag RequestBuilder.cancelAll cancels, so deprecated requests are cancelled
        // along with default-tagged builder requests.
        request.setTag("https://data.vendor-services.example/");
        AldeViaApp.getRequestQueue().add(request);
    }

    /**
     * Either rejection header with the value account-access-denied broadcasts the fast log-out
     * action; other values or missing headers do nothing. The map must not be null, and
     * requireNonNull throws when the application context is null.
     */
    private static void handleResponseHeader(Map<String, String> header){
        if ((header.containsKey("comm-cookie-token-rejected") && header.get("comm-cookie-token-rejected").equals("account-access-denied"))
        ||  (header.containsKey("comm-bearer-token-rejected") && header.get("comm-bearer-token-rejected").equals("account-access-denied"))){
            Intent intent = new Intent("action_fast_log_out_");
            Objects.requireNonNull(AldeViaApp.Companion.getContext()).sendBroadcast(intent);
        }
    }

    @Deprecated
    static void performLoadingRequest(String url, ILoader loader, RequestListenerWrapper listener) {
        performLoadingRequest(url, loader, listener, null);
    }

    /**
     * A body with at least one entry gets a credentials entry put into the caller's own map and is
     * sent as a POST. A null or empty body sends a GET, so an empty map is never sent.
     */
    @Deprecated
    static void performLoadingRequest(String url, ILoader loader, RequestListenerWrapper listener,
                                      Map<String, Object> body) {
        if(body != null && body.size() >= 1){
            body.put("credentials", new CredentialsRequestParam());
            performPOSTRequest(url, loader, listener, body, null);
        } else{
            performGETRequest(url, loader, listener, null);
        }
    }

    /**
     * Hands out the same policy object that both request paths use.
     */
    public static DefaultRetryPolicy getDefaultRetryPolicy(){
        return DEFAULT_RETRY_POLICY;
    }

    /**
     * Turns a response body into an instance of rClass and passes it to callback. Boolean, String,
     * Integer, Long and Float are read with valueOf and answered on the calling thread. Other
     * types are cut down to the JSON they need and parsed with Gson on a new thread, so the
     * callback then arrives off the main thread.
     */
    private static <T> void extractResponseClass(final Class<T> rClass, String response, final ExtractionCallback<T> callback){
        // An empty body or the literal "null" gives a null result, as an unparsable answer does.
        if(TextUtils.isEmpty(response)||response.equals("null")) {
            callback.onComplete(null);
            return;
        }
        // Example: the body [{"d":"42"}] with Integer.class loses its brackets, the "d" value 42
        // is taken, and Integer.valueOf gives 42.
        if(getWrapperTypes().contains(rClass)){

            // Only the outer bracket pair is removed. A multi-element array keeps its commas,
            // fails the object parse below and reaches valueOf as it stands.
            if(response.startsWith("[") && response.endsWith("]")){
                response = response.substring(1, response.length()-1);
            }
            // The throw sends a JSON object without "d" into the same catch as text that is not
            // JSON. In both cases the body, after bracket stripping, is used as the raw value, for
            // example true for Boolean.
            try{
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.has("d")){
                    response = jsonObject.getString("d");
                } else{
                    throw new JSONException("Not a wrapper");
                }
            } catch (JSONException e){
                // not wrapped in a "d" object, the raw value is used
            }

            // getMethod needs a public valueOf taking a String. When that method is missing or
            // throws, the answer is null; for example, Integer.valueOf on abc raises
            // NumberFormatException inside InvocationTargetException.
            try {
                Method valueOfMethod = rClass.getMethod("valueOf",String.class);
                callback.onComplete((T)valueOfMethod.invoke(null,response));
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
                callback.onComplete(null);
            }

        } else {
            String result;
            try {
                // A top-level array is re-serialized whole and handed to Gson with the same
                // content; "d" unwrapping applies only to objects.
                if(response.startsWith("[") && response.endsWith("]")){
                    result = new JSONArray(response).toString();
                } else {
                    JSONObject jsonObject = new JSONObject(response);
                    // An array class requires a "d" array in an object answer. An object without
                    // one makes getJSONArray throw, and the answer is null.
                    if (rClass.isArray()){
                        result = jsonObject.getJSONArray("d").toString();
                    } else {
                        // Example: {"d":{"id":1}} gives {"id":1}, {"d":5} gives 5, and an object
                        // without "d" is parsed as it stands.
                        if (jsonObject.has("d")) {
                            if (jsonObject.get("d") instanceof JSONObject) {
                                result = jsonObject.getJSONObject("d").toString();
                            } else {
                                result = jsonObject.get("d").toString();
                            }
                        } else {
                            result = jsonObject.toString();
                        }
                    }
                }
                // Gson parsing runs on a fresh thread for each response, and the callback is
                // invoked on that thread; build's callback posts back to the main looper.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        T out;
                        try {
                            out = GsonHelper.GDATE.fromJson(result, rClass);
                        } catch (RuntimeException e) {
                            // An answer of another shape than the class gives a null result, as unparsable JSON does.
                            e.printStackTrace();
                            out = null;
                        }
                        if(callback != null){
                            callback.onComplete(out);
                        }
                        
                    }
                }).start();            
            } catch (JSONException e) {
                // Text that is neither a JSON array nor a JSON object, such as a bare number, ends
                // here with a null answer on the calling thread.
                e.printStackTrace();
                callback.onComplete(null);
            }

        }
    }

    /**
     * A new set is built on each call, and membership chooses valueOf over Gson. Boxed types not
     * listed here, such as Double or Short, go through Gson.
     */
    private static Set<Class<?>> getWrapperTypes()
    {
        Set<Class<?>> ret = new HashSet<Class<?>>();
        ret.add(Boolean.class);
        ret.add(String.class);
        ret.add(Integer.class);
        ret.add(Long.class);
        ret.add(Float.class);
        return ret;
    }
    /**
     * A mutable description of one request. build turns it into a Volley request and registers its
     * listener in the shared callbacks map. build resets only serviceTokenUsed, so a reused
     * builder such as SIGNALR keeps the URL, headers and body from earlier use.
     */
    public static class RequestBuilder<T>{
        private int method = Request.Method.GET;
        private String url;
        /**
         * When set, a 404 (and with support500, a 500) counts as success, and listeners get
         * onSuccess(null) instead of onFailure.
         */
        private boolean support404 = false;
        private boolean support500 = false;
        /**
         * Passed to LoaderManager.requestHideLoader on the success paths; the error paths use the
         * call without an argument.
         */
        private boolean isAsync = false;
        private ILoader loader;
        private IRequestListener<T> callback;
        private Map<String, String> headers;
        /**
         * Lets build merge the current user token again just before the request is made,
         * overwriting the value stored when withToken was called.
         */
        private boolean tokenUsed = false;
        private boolean serviceTokenUsed = false;
        private String requestPrivateTAG = "https://data.vendor-services.example/";
        private Map<String, Object> body;
        /**
         * With Object.class the body is ignored and listeners get null. With String.class they get
         * the raw body. Any other class goes through extractResponseClass.
         */
        private Class<?> responseObjectClass = Object.class;
        private Gson serializer = new GsonHelper().serializeNulls().useDateDeserializer().build();
        private String group;
        /**
         * Requests of each named group that are still waiting for an answer. The map is shared by
         * all builders; only the reference is volatile, and the HashMap and its lists are not
         * synchronized.
         */
        static private volatile Map<String, List<Request>> groupRequestsMap = new HashMap<>();
        /**
         * One observer per group; a second observeGroup call with the same name replaces the
         * first.
         */
        private static Map<String, GroupObserver> groupObserverMap = new HashMap<>();
        private Request.Priority priority = Request.Priority.NORMAL;
        private final static String CONTENT_TYPE_DEFAULT = "application/json; charset=utf-8";
        /**
         * Key under which usingBody(Object) stores a non-map body, so getBody can send that object
         * itself instead of a one-entry map.
         */
        private final static String KEY_BODYLESS = "key_bodyless_";
        /**
         * Listeners waiting on each in-flight method and URL pair. The first build for a pair
         * sends the request, and later identical builds only add their listener here. Every
         * listener in the set hears the one response before the entry is removed.
         */
        private static Map<RequestCall, Set<IRequestListener>> callbacks = new ConcurrentHashMap<>();

        /**
         * A shared static builder preset as an authenticated async POST. Its failures are reported
         * to Logger and then passed to RequestListener's own onFailure. Every user of SIGNALR
         * changes this single instance.
         */
        static RequestBuilder SIGNALR = getSignalRBuilder();
        RequestBuilder(){

        }
        public RequestBuilder(Class<?> responseObjectClass){
            this.responseObjectClass = responseObjectClass;
        }
        /**
         * The callback is set on a fresh builder whose callback is still null, so the anonymous
         * listener becomes the builder's callback. Later callback calls on SIGNALR chain onto it
         * through setTarget.
         */
        static RequestBuilder getSignalRBuilder(){
            RequestBuilder builder =  new RequestBuilder();
            return builder.callback(new RequestListener(){
                @Override
                public boolean onFailure(String message) {
                    Logger.problemWith(Logger.Problem.CONNECTION).usingRequest(builder.url, message).report();
                    return super.onFailure(message);
                }
            }).withToken().setAsync().withMethod(Request.Method.POST);
        }
        /**
         * Only requests carrying the default tag are cancelled. Clearing the callback map also
         * means any other request still running finds no listeners, so its outcome reaches no one;
         * the group lists are cleared with it, as no such request checks out of its group.
         */
        public static void cancelAll(){
            AldeViaApp.getRequestQueue().cancelAll("https://data.vendor-services.example/");
            callbacks.clear();
            groupObserverMap.clear();
            groupRequestsMap.clear();
        }
        /**
         * The observer is called from checkoutGroup when the group's pending list becomes empty,
         * so it must be registered before the group's requests answer.
         */
        public static void observeGroup(String group, GroupObserver groupObserver){
            groupObserverMap.put(group, groupObserver);
        }
        /**
         * Must come before usingVersionApi and usingGetParam, which append to the URL and do
         * nothing while it is empty.
         */
        public RequestBuilder<T> create(String url){
            this.url = url;
            return this;
        }
        public RequestBuilder<T> support404(){
            this.support404 = true;
            return this;
        }
        public RequestBuilder<T> support500(){
            this.support500 = true;
            return this;
        }
        RequestBuilder<T> setAsync(){
            this.isAsync = true;
            return this;
        }
        RequestBuilder<T> withMethod(int method){
            this.method = method;
            return this;
        }
        /**
         * Merges into the existing map, so a later key overwrites an earlier header with the same
         * name.
         */
        RequestBuilder<T> usingHeaders(Map<String, String> headers){
            if(this.headers == null){
                this.headers = new HashMap<>();
            }
            this.headers.putAll(headers);
            return this;
        }
        /**
         * The token headers are merged now and again in build, so a token that changes between
         * setup and build is still current when sent.
         */
        public RequestBuilder<T> withToken(){
            if(headers == null){
                headers = new HashMap<>();
            }
            this.headers.putAll(AldeViaApi.getHeaderWithToken(AldeViaUtils.getUserToken()));
            tokenUsed = true;
            return this;
        }

        /**
         * Replaces the whole header map and drops any headers or user token added before. Only
         * headers added after this call sit alongside the Authorization and app-version entries.
         */
        public RequestBuilder<T> withServiceToken(String token){
            String authToken = "Bearer "+token;
            headers = new HashMap<>();
            headers.put("Authorization", authToken);
            headers.put("x-ps-client-app-version", "10.1");
            serviceTokenUsed = true;
            return this;
        }
        /**
         * Example: /items with version 2 becomes /items?api-version=2, while /items?a=1 becomes
         * /items?a=1&api-version=2. Calling it twice appends the parameter twice.
         */
        public RequestBuilder<T> usingVersionApi(String version){
            if(!TextUtils.isEmpty(url)){
                url += (url.contains("?") ? "&" : "?") + "api-version=" + version;
            }
            return this;
        }
        /**
         * A body turns GET into POST, but PUT, DELETE or any other method chosen before is kept. A
         * later withMethod sets the method without this check.
         */
        RequestBuilder<T> usingBody(Map<String, Object> body){
            this.body = body;
            if(this.method == Request.Method.GET){
                this.method = Request.Method.POST;
            }
            return this;
        }
        /**
         * Wraps any object, such as a list or a model, under KEY_BODYLESS, replacing any body set
         * before.
         */
        RequestBuilder<T> usingBody(Object body){
            this.body = new HashMap<>();
            this.body.put(KEY_BODYLESS, body);
            if(this.method == Request.Method.GET){
                this.method = Request.Method.POST;
            }
            return this;
        }
        /**
         * Values are appended as their string form without URL encoding, in HashMap iteration
         * order, and a null value becomes the text null. Example: {page=2} on /items gives
         * /items?page=2.
         */
        public RequestBuilder<T> usingGetParam(HashMap<String, Object> param){
            if(!param.isEmpty() && !TextUtils.isEmpty(this.url)){
                for(Map.Entry<String, Object> entry : param.entrySet()){
                    url += (url.contains("?") ? "&" : "?") + entry.getKey() + "=" + entry.getValue();
                }
            }
            return this;
        }
        /**
         * Replaces the Gson used for request bodies only; responses are parsed in
         * extractResponseClass with GsonHelper.GDATE.
         */
        RequestBuilder<T> usingGson(Gson gson){
            this.serializer = gson;
            return this;
        }
        /**
         * A loader makes the request visible: it is shown at build, hidden when the answer
         * arrives, and it allows error dialogs to appear.
         */
        public RequestBuilder<T> showLoader(ILoader loader){
            this.loader = loader;
            return this;
        }
        /**
         * When the current callback is a RequestListener, the new one is handed to it through
         * setTarget instead of replacing it; this is how SIGNALR keeps its logging listener. In
         * that case the new callback must also be a RequestListener, since it is cast.
         */
        public RequestBuilder<T> callback(IRequestListener callback){
            if(this.callback != null && this.callback instanceof RequestListener) ((RequestListener) this.callback).setTarget((RequestListener) callback);
            else this.callback = callback;
            return this;
        }
        /**
         * Changes the Volley tag; a request with another tag is not cancelled by cancelAll.
         */
        RequestBuilder<T> tagRequest(String tag){
            this.requestPrivateTAG = tag;
            return this;
        }
        /**
         * Lets the observer registered with observeGroup hear when the last request of this group
         * has answered.
         */
        RequestBuilder<T> setGroup(String group){
            this.group = group;
            return this;
        }
        /**
         * Group names for setGroup.
         */
        public static final class Groups{
            public static final String MAIN = "main";
        }
        /**
         * Returned from the request's getPriority, which the Volley queue uses to order pending
         * requests.
         */
        RequestBuilder<T> setPriority(Request.Priority priority){
            this.priority = priority;
            return this;
        }

        /**
         * Returns null when the URL is empty or an identical call is already in flight, and the
         * caller must then queue nothing. Otherwise it registers the listener, shows the loader,
         * adds the request to its group and returns it unqueued.
         */
        Request build(){
            // When a service token is set together with withToken, the service token wins for this
            // build: the user token is not merged again and the flag is cleared. Building the same
            // builder a second time therefore merges the user token.
            if(tokenUsed) {
                if(!serviceTokenUsed) withToken();
                else serviceTokenUsed = false;
            }
            if(TextUtils.isEmpty(url)) return null;
            final boolean isHidden = loader == null;
            // Key for duplicate detection. Body and headers are not part of it, so two POSTs to
            // one URL with different bodies count as the same call.
            RequestCall call = new RequestCall(method, url);
            String s = "";
            // Finds the name of the Request.Method constant equal to method, for example GET for
            // 0, and is used only for logging. When no constant matches, the log shows just the
            // URL.
            try {
                Field[] fields = Request.Method.class.getFields();
                for (Field field : fields) {
                    if (field.getInt(null)==method){
                        s = field.getName();
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            Timber.i(s+" "+url);
            final String finalMethodNaming = s;
            final Request request = new StringRequestWithHeader(method, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Object.class means only success matters, so the body is not parsed.
                            boolean skipDefaultHandling = responseObjectClass.equals(Object.class);
                            if(!skipDefaultHandling && !TextUtils.isEmpty(response)) {
                                String logMess = response;
                                // The logged body is cut to 3000 characters plus an ellipsis;
                                // listeners still get the whole body.
                                if (response.length() > 3000) {
                                    logMess = response.substring(0, 3000) + "...";
                                }
                                Timber.d("Response for [%s]%s -> %s", finalMethodNaming,url, logMess);
                                try {
                                    // Runs either directly for String or from
                                    // extractResponseClass, possibly on a worker thread, so
                                    // delivery is posted to the main looper. Each listener gets
                                    // the value; an array answer is wrapped with Arrays.asList,
                                    // and a null answer becomes an empty list for array types and
                                    // null otherwise.
                                    ExtractionCallback callback = new ExtractionCallback() {
                                        @Override
                                        public void onComplete(final Object out) {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!isHidden) {
                                                        LoaderManager.getInstance().requestHideLoader(isAsync);
                                                    }
                                                    if (callbacks != null && callbacks.get(call) != null) {
                                                        for (Iterator<IRequestListener> iterator = callbacks.get(call).iterator(); iterator.hasNext(); ) {
                                                            IRequestListener listener = iterator.next();
                                                            if (listener != null) {
                                                                if (out != null) {
                                                                    if (responseObjectClass.isArray()) {
                                                                        listener.onSuccess(Arrays.asList((T[]) out));
                                                                    }else{
                                                                        listener.onSuccess((T) out);
                                                                    }
                                                                } else {
                                                                    if (responseObjectClass.isArray()) {
                                                                        listener.onSuccess(new ArrayList<T>());
                                                                    }else{
                                                                        listener.onSuccess(null);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Removing the entry ends deduplication for this
                                                    // call, so the next identical build sends a new
                                                    // request.
                                                    if(callbacks != null) {
                                                        callbacks.remove(call);
                                                    }
                                                }
                                            });

                                        }
                                    };
                                    // String skips extraction and gets the raw body, still
                                    // delivered on the main looper.
                                    if (responseObjectClass.equals(String.class)) {
                                        callback.onComplete(response);
                                    } else {
                                        extractResponseClass(responseObjectClass, response, callback);
                                    }
                                    // Returning here skips the invalid-response handling below,
                                    // which only bodies that never reached extraction need.
                                    return;
                                } catch (Exception e) {
                                    // Only exceptions raised on this thread while delivery starts
                                    // land here. The entry is dropped, so the code below hides the
                                    // loader but finds no listener to tell.
                                    if(callbacks != null) {
                                        callbacks.remove(call);
                                    }
                                    Exception exception = new Exception("Not properly handled response", e);
                                    exception.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(exception);
                                }
                            } else if(skipDefaultHandling){
                                // With Object.class any body, empty or not, is ignored, and each
                                // listener gets onSuccess(null).
                                Timber.d("Response for %s -> is empty", url);
                                if (!isHidden) {
                                    LoaderManager.getInstance().requestHideLoader(isAsync);
                                }
                                if(callbacks != null && callbacks.get(call) != null){
                                    for(Iterator<IRequestListener> callbackIterator = callbacks.get(call).iterator(); callbackIterator.hasNext(); ){
                                        IRequestListener listener = callbackIterator.next();
                                        if (listener != null) {
                                            listener.onSuccess(null);
                                        }
                                    }
                                }
                                if(callbacks != null) {
                                    callbacks.remove(call);
                                }
                                return;
                            }
                            // Reached for an empty body with a class other than Object, or after
                            // the catch above.
                            if (!isHidden) {
                                LoaderManager.getInstance().requestHideLoader();
                            }
                            if(callbacks != null && callbacks.get(call) != null){
                                for(Iterator<IRequestListener> iterator = callbacks.get(call).iterator(); iterator.hasNext(); ){
                                    IRequestListener listener = iterator.next();
                                    // A listener that returns true from onInvalidResponse has
                                    // handled the empty answer itself, and no error is built for
                                    // it.
                                    if (listener != null && !listener.onInvalidResponse()) {
                                        ErrorBuilder errorBuilder = new ErrorBuilder().messageID(R.string.dialog_mess_response_fail);
                                        if(isHidden) errorBuilder.isHiden();
                                        errorBuilder.build();
                                    }
                                }
                            }
                            if(callbacks != null) {
                                callbacks.remove(call);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Token rejection is checked on failed responses too.
                    if(error.networkResponse != null && error.networkResponse.headers != null) {
                        handleResponseHeader(error.networkResponse.headers);
                    }
                    RequestError requestError = RequestError.fromVolleyError(error);
                    if (!isHidden) {
                        LoaderManager.getInstance().requestHideLoader();
                    }
                    // Example: with support404 set, a 404 reaches every listener as
                    // onSuccess(null) and no error is built, while a 500 without support500 goes
                    // to the next branch.
                    if((requestError.getCode() == 404 && support404) || (requestError.getCode() == 500 && support500)){
                        Timber.e("Received 404 or 500. Assuming it's expected");
                        if(callbacks != null && callbacks.get(call) != null){
                            for(Iterator<IRequestListener> iterator = callbacks.get(call).iterator(); iterator.hasNext(); ){
                                IRequestListener listener = iterator.next();
                                if (listener != null) {
                                    listener.onSuccess(null);
                                }
                            }
                        }
                        if(callbacks != null) {
                            callbacks.remove(call);
                        }
                        return;
                    } else if((requestError.getCode() == 404 && !support404) || (requestError.getCode() == 500 && !support500)){
                        // An unsupported 404 or 500 gives every listener onFailure with an empty
                        // message, and no error is built whatever they return.
                        if(callbacks != null && callbacks.get(call) != null){
                            Set<IRequestListener> callsList = callbacks.get(call);
                            Timber.d("POTUZHNO size "+callsList.size());
                            for(Iterator<IRequestListener> iterator = callsList.iterator(); iterator.hasNext(); ){
                                IRequestListener listener = iterator.next();
                                if (listener != null) {
                                    listener.onFailure("");
                                }
                            }
                        }
                        if(callbacks != null) {
                            callbacks.remove(call);
                        }
                        return;
                    }
                    // Any other error is logged together with the URL. Whether a dialog appears is
                    // decided in the loop below, and with no listener entry at all the dialog is
                    // not hidden.
                    ErrorBuilder errorBuilder = new ErrorBuilder(requestError);
                    errorBuilder = errorBuilder.setUrl(url);
                    if (callbacks != null && callbacks.get(call) != null) {
                        for(Iterator<IRequestListener> iterator = callbacks.get(call).iterator(); iterator.hasNext(); ) {
                            IRequestListener listener = iterator.next();
                            // Every listener hears onFailure. A request without a loader never
                            // shows the dialog, and a single listener returning true hides it for
                            // every listener of the call.
                            if (listener == null || listener.onFailure(requestError.getMessage()) || isHidden) {
                                errorBuilder.isHiden();
                            }
                        }
                    }
                    if(callbacks != null) {
                        callbacks.remove(call);
                    }
                    // build still applies the one-second throttle and skips undefined errors.
                    errorBuilder.build();
                }
            }, new StringRequestWithHeader.ResponseHeaderListener() {
                @Override
                public void headerReceived(Map<String, String> header) {
                    handleResponseHeader(header);
                }
            }) {

                @Override
                public Request.Priority getPriority() {
                    return priority;
                }

                @Override
                public String getBodyContentType() {
                    return CONTENT_TYPE_DEFAULT;
                }
                @Override
                public byte[] getBody() throws AuthFailureError {

                    // A KEY_BODYLESS entry is sent on its own, so usingBody(Object) with a list
                    // sends a JSON array. A map body is sent as a JSON object, using the
                    // serializer chosen with usingGson.
                    if (body != null) {
                        String postBody = serializer.toJson(body.containsKey(KEY_BODYLESS) ? body.get(KEY_BODYLESS) : body);
                        Timber.d("Body:\n%s", postBody);
                        return postBody.getBytes();
                    }
                    return super.getBody();
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // An explicit header map, including the one filled by withToken or
                    // withServiceToken, is returned as is without the JSON Content-Type entry.
                    if (headers != null) {
                        Timber.d("Header: \n%s", headers.keySet().toString());
                        return headers;
                    } else if (body != null) {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", CONTENT_TYPE_DEFAULT);
                        return headers;
                    }
                    return super.getHeaders();
                }
            };
            // Registration happens before the request is queued, so no response can arrive before
            // its listener is in place.
            if(callbacks != null) {
                Set<IRequestListener> currentCalls = callbacks.get(call);
                if(currentCalls == null){
                    currentCalls = new CopyOnWriteArraySet<>();
                }
                // Each build adds its own wrapper around this builder's callback, so the set grows
                // by one for each identical build. The wrapper forwards to the callback and then
                // checks the request out of its group.
                currentCalls.add(new IRequestListener<T>() {
                    private void checkoutGroup() {
                        // A skipped duplicate never joined its group, which may have no list.
                        if (group != null && groupRequestsMap.get(group) != null) {
                            List<Request> list = groupRequestsMap.get(group);
                            list.remove(request);
                            groupRequestsMap.put(group, list);
                            if (list.isEmpty()) {
                                GroupObserver observer = groupObserverMap.get(group);
                                if (observer != null) {
                                    observer.onGroupQueueEnded();
                                }
                            }
                        }
                    }
                    @Override
                    public void onSuccess(T object) {
                        if(callback != null) {
                            callback.onSuccess(object);
                        }
                        checkoutGroup();
                    }
                    @Override
                    public boolean onFailure(String message) {
                        // With no callback, onFailure answers true, which hides the error dialog.
                        // onInvalidResponse answers false, so that path still goes on to build its
                        // error.
                        boolean result = true;
                        if(callback != null){
                            result = callback.onFailure(message);
                        }
                        checkoutGroup();
                        return result;
                    }

                    @Override
                    public boolean onInvalidResponse() {
                        boolean result = false;
                        if(callback != null){
                            result = callback.onInvalidResponse();
                        }
                        checkoutGroup();
                        return result;
                    }
                });
                // an identical call is already in flight; its response is delivered to this listener too
                if(currentCalls.size() > 1){
                    Timber.w("Skipping duplicate request for %s", url);
                    // For a skipped duplicate, its loader is registered and shown only when
                    // LoaderManager does not know it yet.
                    if(loader != null && !LoaderManager.getInstance().isAny(loader)){
                        LoaderManager.getInstance().addLoader(loader);
                        loader.showLoader();
                    }
                    return null;
                } else{
                    // Only the first build for a call stores the set. Later builds add to that
                    // same stored set, so no put is needed for them.
                    callbacks.put(call, currentCalls);
                }
            }

            if (!isHidden) {
                if (!LoaderManager.getInstance().addLoader(loader) && !loader.isLoading()) {
                    loader.showLoader();
                }
            }

            request.setRetryPolicy(DEFAULT_RETRY_POLICY);
            request.setTag(requestPrivateTAG);
            // Only a request that was actually built joins its group, and the group's list is
            // created on first use.
            if (group != null){
                List<Request> list = groupRequestsMap.get(group);
                if(list == null){
                    list = new ArrayList<>();
                }
                list.add(request);
                groupRequestsMap.put(group, list);
            }
            return request;
        }
        /**
         * Builds and queues in one step; a duplicate or a builder without a URL queues nothing.
         * Because build registers the listener, a request built but never queued leaves its entry
         * in callbacks, and identical builds are skipped until cancelAll.
         */
        public void buildAndRun(){
            if(TextUtils.isEmpty(url)) return;
            RequestQueue queue = AldeViaApp.getRequestQueue();
            Request req = build();
            if(req == null) return;
            queue.add(req);
        }

        /**
         * Identity of an in-flight call. Example: GET (0) on the URL a hashes to 0 + 97 = 97,
         * while POST (1) on the same URL gives 98 and is unequal, because equals also compares the
         * method.
         */
        private static final class RequestCall{
            int method;
            String url;

            public RequestCall(int method, String url) {
                this.method = method;
                this.url = url;
            }

            @Override
            public int hashCode() {
                return method+url.hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                if(obj instanceof RequestCall){
                    RequestCall callObj = (RequestCall) obj;
                    return callObj.method == method && callObj.url.equals(url);
                }
                return false;
            }
        }
        /**
         * Called from checkoutGroup when the group's pending list has become empty after a request
         * answered.
         */
        public interface GroupObserver{
            void onGroupQueueEnded();
        }
    }

    /**
     * Logs a request error and may show one quick dialog. A dialog needs a non-null error that is
     * not undefined, and isHiden must not have been called.
     */
    private static class ErrorBuilder{
        private RequestError error;
        private String url;
        private boolean isHiden = false;
        private int messResId = R.string.dialog_mess_response_error;
        /**
         * Shared by every ErrorBuilder, so the one-second throttle applies across all requests.
         */
        private static long mLastKnowErrorShownTime = 0;
        private final static long MESSAGE_THRESHOLD = 1000;

        public ErrorBuilder(){

        }
        public ErrorBuilder(RequestError requestError){
            error = requestError;
        }
        public ErrorBuilder isHiden(){
            isHiden = true;
            return this;
        }
        public ErrorBuilder messageID(int messId){
            messResId = messId;
            return this;
        }
        public ErrorBuilder setUrl(String url){
            this.url = url;
            return this;
        }
        public void build(){
            if(error != null) {
                if(url != null) Timber.e( "Error while calling "+url);
                // A NullPointerException while logging the error falls back to logging its plain
                // message, and a failure there is logged too.
                try {
                    Timber.e(error.getServerExceptionType());
                    Timber.e(error);
                } catch (NullPointerException e) {
                    try {
                        Timber.e(error == null || error.getMessage() == null ? "ERROR MESSAGE IS NULL" : error.getMessage());
                    } catch (Exception ignored) {
                        Timber.e(ignored.getMessage());
                    }
                }
            }

            // Example: after a long quiet spell, errors at 0, 600, 1400 and 2500 ms show a dialog
            // at 0 and 2500 only, since 600 and 1400 each come less than 1000 ms after the
            // previous error. The time is stored even when the dialog is suppressed, so steady
            // errors under a second apart keep it hidden. Math.abs keeps a clock set backwards
            // from blocking dialogs.
            if(!isHiden && error != null && !error.isUndefined()){
                if(Math.abs(System.currentTimeMillis() - mLastKnowErrorShownTime) > MESSAGE_THRESHOLD) {
                    DialogManager.getInstance().showQuickDialog(messResId);
                }
                mLastKnowErrorShownTime = System.currentTimeMillis();
            }
        }
    }

}
