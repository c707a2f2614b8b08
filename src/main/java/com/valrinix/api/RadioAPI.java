/*
 * Sends the app's HTTP calls through Volley and hands the parsed results to a UniversalCallBack.
 * Callers take the shared object from getInstance and call one of four request methods. Each
 * method builds a VolleyStringRequest with its own URL, form fields and headers and queues it on
 * VolleySingleton, so results arrive later through the listeners, not as return values. A
 * successful body is parsed with Gson into that method's response class and passed to onResponse.
 * A failed request is mapped from its Volley error type to a fixed user message for OnError, or,
 * for any other error type, parsed into ResponseError for onFailure.
 */
package com.valrinix.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrinix.activities.SplashScreen;
import com.valrinix.api.response.RadioResponse;
import com.valrinix.api.response.ResponseError;
import com.valrinix.api.response.ResponseObject;
import com.valrinix.api.response.Responsedonors;
import com.valrinix.api.response.getLastDateResponse;
import com.valrinix.callback.UniversalCallBack;

import java.util.HashMap;
import java.util.Map;

public class RadioAPI {
    /**
     * Created lazily on the first getInstance call and then reused; it is public, so it can also
     * be assigned directly.
     */
    public static RadioAPI instance;
    /**
     * Base path for GetAllRadios; the request string is appended with no separator, so the
     * trailing slash here must stay.
     */
    public static final String url = "https://radio-service.example/quran_v2/api/v1/radio/";
    public static final String urlGetlastDate = "https://radio-service.example/quran_v2/api/v1/getLastDate";
    /**
     * An instance field, unlike the two URLs above, so it is only reachable through an object such
     * as the one getInstance returns.
     */
    private String DEVISE = "https://radio-service.example/quran_v2/api/v1/device";

    /**
     * Returns the existing object, creating it on the first call.
     */
    public static RadioAPI getInstance() {
        if (instance == null)
            instance = new RadioAPI();
        return instance;
    }

    /**
     * Posts to url + req with the client credentials as form fields and an accept:
     * application/json header; req is appended as-is, so a req of "7" targets the radio path
     * ending in /7.
     */
    public void GetAllRadios(final String req, final UniversalCallBack callBack) {
        Log.d("GetAllRadios: ", url + req);
        VolleyStringRequest stringRequest = new VolleyStringRequest(Request.Method.POST, url + req,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("GetAllRadiosresponse: ", response);
                        try {
                            // onFinish runs before parsing, so a caller's loading state ends even
                            // when the body then fails to parse and OnError follows instead of
                            // onResponse.
                            callBack.onFinish();
                            // Only JsonSyntaxException is caught; a body that parses but lacks
                            // some fields still reaches onResponse, with those fields left at
                            // their Java defaults.
                            RadioResponse model = new Gson().fromJson(response.toString(), RadioResponse.class);
                            callBack.onResponse(model);
                        } catch (JsonSyntaxException e) {
                            callBack.OnError("Server Connection error try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // onFinish is also called first on failure, so the caller sees onFinish followed
                // by a single OnError or onFailure call.
                callBack.onFinish();
                Log.d("onErrorResponse", "" + error.toString());
                Log.d("error.getMessage()", "" + error.getMessage());
                // The checks run in this order, so an error type that is a subclass of an earlier
                // one gets the earlier message.
                if (error instanceof NetworkError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ServerError) {
                    callBack.OnError("The server could not be found. Please try again after some time!!");
                } else if (error instanceof AuthFailureError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ParseError) {
                    callBack.OnError("Parsing error! Please try again after some time!!");
                } else if (error instanceof NoConnectionError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof TimeoutError) {
                    callBack.OnError("Connection TimeOut! Please check your internet connection.");
                } else {

                    // Any other VolleyError is treated as carrying a JSON error body in its
                    // message; a JsonSyntaxException falls back to the generic message, and a null
                    // message makes Gson return null, which reaches onFailure as a null model.
                    try {
                        ResponseError model = new Gson().fromJson(error.getMessage(), ResponseError.class);
                        callBack.onFailure(model);
                    } catch (JsonSyntaxException e) {
                        callBack.OnError("Server Connection error try again later");
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("clinetSecret", SplashScreen.clinetSecret);
                params.put("clientID",  ""+SplashScreen.clientID);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // This is the only call that adds a header; the other three return an empty header
                // map.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept","application/json");
                return headers;
            }
        };
        // All four methods queue their requests with the same empty tag.
        VolleySingleton.getInstance().addToRequestQueue(stringRequest, "");
    }

    /**
     * Follows the same flow as GetAllRadios against urlGetlastDate, with the same credential
     * fields but no extra headers, and parses the body into getLastDateResponse.
     */
    public void getLastDate(final UniversalCallBack callBack) {
        Log.d("GetAllRadios: ", urlGetlastDate);
        VolleyStringRequest stringRequest = new VolleyStringRequest(Request.Method.POST, urlGetlastDate,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("GetAllRadiosresponse: ", response);
                        try {
                            callBack.onFinish();
                            getLastDateResponse model = new Gson().fromJson(response.toString(), getLastDateResponse.class);
                            callBack.onResponse(model);
                        } catch (JsonSyntaxException e) {
                            callBack.OnError("Server Connection error try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                callBack.onFinish();
                Log.d("onErrorResponse", "" + error.toString());
                Log.d("error.getMessage()", "" + error.getMessage());
                if (error instanceof NetworkError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ServerError) {
                    callBack.OnError("The server could not be found. Please try again after some time!!");
                } else if (error instanceof AuthFailureError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ParseError) {
                    callBack.OnError("Parsing error! Please try again after some time!!");
                } else if (error instanceof NoConnectionError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof TimeoutError) {
                    callBack.OnError("Connection TimeOut! Please check your internet connection.");
                } else {

                    try {
                        ResponseError model = new Gson().fromJson(error.getMessage(), ResponseError.class);
                        callBack.onFailure(model);
                    } catch (JsonSyntaxException e) {
                        callBack.OnError("Server Connection error try again later");
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("clinetSecret", SplashScreen.clinetSecret);
                params.put("clientID",  ""+SplashScreen.clientID);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        VolleySingleton.getInstance().addToRequestQueue(stringRequest, "");
    }

     /**
      * Sends a GET to the partners endpoint with no form fields or headers and parses the body
      * into Responsedonors; the success and error handling match the other calls.
      */
     public void GetDonors( final UniversalCallBack callBack) {
        Log.d("GetURL: ", "https://radio-service.example/quran_v2/partners/current");
        VolleyStringRequest stringRequest = new VolleyStringRequest(Request.Method.GET, "https://radio-service.example/quran_v2/partners/current",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("GetURL: ", response);
                        try {
                            callBack.onFinish();
                            Responsedonors model = new Gson().fromJson(response.toString(), Responsedonors.class);
                            callBack.onResponse(model);
                        } catch (JsonSyntaxException e) {
                            callBack.OnError("Server Connection error try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                callBack.onFinish();
                Log.d("onErrorResponse", "" + error.toString());
                Log.d("error.getMessage()", "" + error.getMessage());
                if (error instanceof NetworkError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ServerError) {
                    callBack.OnError("The server could not be found. Please try again after some time!!");
                } else if (error instanceof AuthFailureError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ParseError) {
                    callBack.OnError("Parsing error! Please try again after some time!!");
                } else if (error instanceof NoConnectionError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof TimeoutError) {
                    callBack.OnError("Connection TimeOut! Please check your internet connection.");
                } else {

                    try {
                        ResponseError model = new Gson().fromJson(error.getMessage(), ResponseError.class);
                        callBack.onFailure(model);
                    } catch (JsonSyntaxException e) {
                        callBack.OnError("Server Connection error try again later");
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Empty, so no form fields are added to this request.
                Map<String, String> params = new HashMap<>();

                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                return headers;
            }
        };
        VolleySingleton.getInstance().addToRequestQueue(stringRequest, "");
    }
    /**
     * Registers the device by posting its token, the fixed type android and the given language to
     * DEVISE, and passes the parsed ResponseObject to onResponse.
     */
    public void AddDevise(final String token, final String language, final UniversalCallBack callBack) {
        Log.d("AddDevise: ", DEVISE);
        Log.d("AddDevise: ", token + language);
        VolleyStringRequest stringRequest = new VolleyStringRequest(Request.Method.POST, DEVISE,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("AddDevise: ", response);
                        // Success here goes straight to parsing, because onFinish is called only
                        // from the error listener below; on success the caller gets onResponse or
                        // OnError with no onFinish before it.
                        try {
                            ResponseObject model = new Gson().fromJson(response.toString(), ResponseObject.class);
                            callBack.onResponse(model);
                        } catch (JsonSyntaxException e) {
                            callBack.OnError("Server Connection error try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                callBack.onFinish();
                Log.d("onErrorResponse", "" + error.toString());
                Log.d("error.getMessage()", "" + error.getMessage());
                if (error instanceof NetworkError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ServerError) {
                    callBack.OnError("The server could not be found. Please try again after some time!!");
                } else if (error instanceof AuthFailureError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof ParseError) {
                    callBack.OnError("Parsing error! Please try again after some time!!");
                } else if (error instanceof NoConnectionError) {
                    callBack.OnError("Cannot connect to Internet...Please check your connection!");
                } else if (error instanceof TimeoutError) {
                    callBack.OnError("Connection TimeOut! Please check your internet connection.");
                } else {

                    try {
                        ResponseError model = new Gson().fromJson(error.getMessage(), ResponseError.class);
                        callBack.onFailure(model);
                    } catch (JsonSyntaxException e) {
                        callBack.OnError("Server Connection error try again later");
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // token and language are the method's own arguments, captured by this anonymous
                // subclass, and both are placed in the form body as given.
                params.put("device_token", token);
                params.put("type", "android");
                params.put("lang", language);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        VolleySingleton.getInstance().addToRequestQueue(stringRequest, "");
    }

}
