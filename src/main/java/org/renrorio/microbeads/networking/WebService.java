/*
 * Wraps a JSON REST API in static calls that each run one HTTP request off the main thread and
 * pass the result to a handler the caller supplies. Each execute method builds a URL from URL_BASE
 * and a path constant, then starts a fresh AsyncTask. That task's doInBackground calls
 * executeRequestGET or executeRequestPOST, wraps the body in a typed response object, and copies
 * the status code, message, raw body and exception onto it. onPostExecute then hands the object to
 * the handler. Both request helpers check OnlineResolver first and add a Basic Authorization
 * header on request. getInfoURL builds an info page address from the stored default language and
 * country, without any network call.
 */
package org.renrorio.microbeads.networking;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;
import org.renrorio.microbeads.json.request.BTMAddProductRequest;
import org.renrorio.microbeads.json.response.BTMBrandsResponse;
import org.renrorio.microbeads.json.response.BTMCheckProductResponse;
import org.renrorio.microbeads.json.response.BTMCountriesResponse;
import org.renrorio.microbeads.json.response.BTMDatabasesResponse;
import org.renrorio.microbeads.json.response.BTMLanguagesResponse;
import org.renrorio.microbeads.json.response.BTMTypesResponse;
import org.renrorio.microbeads.json.response.BTMWithBrandResponse;
import org.renrorio.microbeads.json.response.BTMWithTypeResponse;
import org.renrorio.microbeads.json.response.Response;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;

/**
 * Every member is static and no call stores per-request state in a field, so requests started from
 * different screens share only the constants.
 */
public class WebService {

    /**
     * Sent with APPLICATION_JSON as the Content-Type header on every request from both helpers,
     * the bodiless GET requests included.
     */
    public static final String CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json";

    /**
     * REST API base URL
     * (the setting, a system property, microbeads.api.url points it elsewhere)
     */
    public static final String URL_BASE = System.getProperty("microbeads.api.url", "https://cms.app.example/api/1.1/");

    /**
     * REST API methods
     */
    public static final String METHOD_CHECK_PRODUCT = "check_product";

    /**
     * One path serves four calls: the barcode lookup, the type and brand filters, and the
     * add-product POST. The three GET calls differ only in which key comes first after the
     * question mark: barcode, type or brand.
     */
    public static final String METHOD_PRODUCT = "product";

    public static final String METHOD_ADD_PRODUCT = "add_product";

    /**
     * executeGetCountries adds country and language to this path; the language is sent only when a
     * country is given too.
     */
    public static final String METHOD_COUNTRY = "country";

    public static final String METHOD_LANGUAGE = "language";

    /**
     * The slash is part of the constant, so appending it to URL_BASE yields a two-segment path
     * with no extra separator needed.
     */
    public static final String METHOD_PRODUCT_TYPE = "product/type";

    public static final String METHOD_TYPES = "types";

    public static final String METHOD_PRODUCT_BRAND = "product/brand";

    public static final String METHOD_BRANDS = "brands";

    public static final String METHOD_WITH_TYPE = "with_type";

    public static final String METHOD_WITH_BRAND = "with_brand";

    /**
     * Fetched through the one-argument executeRequestGET, so unlike the other GET calls this
     * request carries no Authorization header.
     */
    public static final String METHOD_DATABASES = "databases";

    public static final String METHOD_INFO = "info";

    /**
     * Callback to handle response from the check product request.
     */

    public interface CheckProductResponseHandler {
        /**
         * Handle response from the check product request.
         *
         * @param checkProductResponse containing the result in the form of BTMCheckProductResponse
         */
        void handleCheckProductResponse(BTMCheckProductResponse checkProductResponse);
    }

    /**
     * Looks up one product by barcode and returns at once, before any network work. Barcode,
     * country and language are joined into the query exactly as given; only the type and brand
     * filters below go through URLEncoder. Later the handler gets the typed response, or null when
     * the device is offline or an exception escaped the background work.
     */
    public static void executeCheckProduct(final String barcode, final String country,
                                           final String language,
                                           final CheckProductResponseHandler checkProductResponseHandler) {
        // A new AsyncTask is built on every call because an AsyncTask instance can be executed
        // only once. doInBackground runs on a worker thread and onPostExecute runs on the main
        // thread.
        AsyncTask<Void, Void, BTMCheckProductResponse> wst = new AsyncTask<Void, Void, BTMCheckProductResponse>() {

            @Override
            protected BTMCheckProductResponse doInBackground(Void... params) {

                try {


                    // Worked example: barcode "123", country "NL" and language null give URL_BASE
                    // + "product?barcode=123&country=NL". The barcode always follows the question
                    // mark, so the optional keys can always start with an ampersand.
                    String urlWithQuery = URL_BASE + METHOD_PRODUCT + "?" + "barcode" + "=" + barcode + (country != null ? "&country=" + country : "") + (language != null ? "&language=" + language : "");
                    // Passing true adds the Basic Authorization header to this request.
                    Response response = executeRequestGET(urlWithQuery, true);
                    // executeRequestGET returns null only when OnlineResolver reports offline, so
                    // here null means no connection.
                    if (response == null) {
                        return null;
                    } else {
                        JSONObject jsonObject;
                        // Only a JSONException is caught here. It is swapped for an empty
                        // JSONObject, so the typed response is still built and the handler can
                        // inspect the status and exception. Any other exception falls to the outer
                        // catch and the handler gets null.
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonObject = new JSONObject();
                        }
                        BTMCheckProductResponse res = new BTMCheckProductResponse(jsonObject);
                        // The transport details are copied next to the parsed data. The exception
                        // is set when the request failed part way, for example when reading the
                        // body of an error status, and status code and message may then already be
                        // filled in.
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }

                } catch (Exception e) {
                    // Any exception reaching here gives the handler null, the same value it gets
                    // when offline.
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMCheckProductResponse result) {
                // Runs on the main thread, so the handler may touch UI directly; it must accept a
                // null result.
                checkProductResponseHandler.handleCheckProductResponse(result);
            }
        };
        wst.execute();
    }

    public interface GetCountryResponseHandler {
        /**
         * Handle response from the country request.
         *
         * @param getCountryResponse containing the result in the form of BTMCountriesResponse
         */
        void handleGetCountryResponse(BTMCountriesResponse getCountryResponse);
    }

    /**
     * Execute request to get the list of country
     *
     * @param country         To return result of this country
     * @param language        To return result in this language
     * @param responseHandler To handle response
     */
    public static void executeGetCountries(final String country, final String language, final GetCountryResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMCountriesResponse> wst = new AsyncTask<Void, Void, BTMCountriesResponse>() {

            @Override
            protected BTMCountriesResponse doInBackground(Void... params) {

                try {

                    // Trace: country "DE" and language "de" give URL_BASE +
                    // "country?country=DE&language=de". Country null and language "en" give just
                    // URL_BASE + "country", because the language clause requires a non-null
                    // country.
                    String urlWithQuery = URL_BASE + METHOD_COUNTRY + (country != null ? "?" + "country" + "=" + country : "") + (language != null && country != null ? "&" + "language" + "=" + language : "");
                    Response response = executeRequestGET(urlWithQuery, true);
                    if (response == null) {
                        return null;
                    } else {
                        // jsonObject starts as null, so a body that fails to parse reaches
                        // BTMCountriesResponse as null rather than as an empty object. This catch
                        // takes any Exception and logs it through the app's own log class.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (Exception e) {
                            org.renrorio.microbeads.log.Log.exception(getClass().getName(), e);
                        }
                        BTMCountriesResponse res = new BTMCountriesResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMCountriesResponse result) {
                responseHandler.handleGetCountryResponse(result);
            }
        };
        wst.execute();
    }

    public interface GetLanguagesResponseHandler {
        /**
         * Handle response from the language request.
         *
         * @param getLanguagesResponse containing the result in the form of BTMLanguagesResponse
         */
        void handleGetLanguagesResponse(BTMLanguagesResponse getLanguagesResponse);
    }

    /**
     * Execute request to get the list of languages
     *
     * @param country         To return result of this country
     * @param language        To return result in this language
     * @param responseHandler To handle response
     */
    public static void executeGetLanguages(final String country, final String language, final GetLanguagesResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMLanguagesResponse> wst = new AsyncTask<Void, Void, BTMLanguagesResponse>() {

            @Override
            protected BTMLanguagesResponse doInBackground(Void... params) {

                try {

                    // Same query scheme as executeGetCountries: without a country, the language is
                    // dropped from the URL.
                    String urlWithQuery = URL_BASE + METHOD_LANGUAGE + (country != null ? "?" + "country" + "=" + country : "") + (language != null && country != null ? "&" + "language" + "=" + language : "");
                    Response response = executeRequestGET(urlWithQuery, true);
                    if (response == null) {
                        return null;
                    } else {
                        // As with countries, a parse failure passes null to the response
                        // constructor.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (Exception e) {
                            org.renrorio.microbeads.log.Log.exception(getClass().getName(), e);
                        }
                        BTMLanguagesResponse res = new BTMLanguagesResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMLanguagesResponse result) {
                responseHandler.handleGetLanguagesResponse(result);
            }
        };
        wst.execute();
    }

    public interface GetTypesResponseHandler {
        /**
         * Handle response from the product type request.
         *
         * @param getTypesResponse containing the result in the form of BTMTypesResponse
         */
        void handleGetTypesResponse(BTMTypesResponse getTypesResponse);
    }

    /**
     * Execute request to get the list of product types
     *
     * @param country         To return result of this country
     * @param language        To return result in this language
     * @param responseHandler To handle response
     */
    public static void executeGetTypes(final String country, final String language, final GetTypesResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMTypesResponse> wst = new AsyncTask<Void, Void, BTMTypesResponse>() {

            @Override
            protected BTMTypesResponse doInBackground(Void... params) {

                try {

                    // Unlike the country and language calls, the language here still goes out
                    // without a country. Country null and language "en" give
                    // "product/type?language=en". Country "NL" and language "nl" give
                    // "product/type?country=NL&language=nl".
                    String urlWithQuery = URL_BASE + METHOD_PRODUCT_TYPE + (country != null ? "?" + "country" + "=" + country : "") + (language != null ? (country != null ? "&" : "?") + "language" + "=" + language : "");
                    Response response = executeRequestGET(urlWithQuery, true);
                    if (response == null) {
                        return null;
                    } else {
                        // A parse failure leaves null for the BTMTypesResponse constructor.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (Exception e) {
                            org.renrorio.microbeads.log.Log.exception(getClass().getName(), e);
                        }
                        BTMTypesResponse res = new BTMTypesResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMTypesResponse result) {
                responseHandler.handleGetTypesResponse(result);
            }
        };
        wst.execute();
    }


    public interface GetBrandsResponseHandler {
        /**
         * Handle response from the product brand request.
         *
         * @param getBrandsResponse containing the result in the form of BTMBrandsResponse
         */
        void handleGetBrandsResponse(BTMBrandsResponse getBrandsResponse);
    }

    /**
     * Execute request to get the list of product brands
     *
     * @param country         To return result of this country
     * @param language        To return result in this language
     * @param responseHandler To handle response
     */
    public static void executeGetBrands(final String country, final String language, final GetBrandsResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMBrandsResponse> wst = new AsyncTask<Void, Void, BTMBrandsResponse>() {

            @Override
            protected BTMBrandsResponse doInBackground(Void... params) {

                try {

                    // Same separator choice as executeGetTypes: "?" when the country is null,
                    // otherwise "&".
                    String urlWithQuery = URL_BASE + METHOD_PRODUCT_BRAND + (country != null ? "?" + "country" + "=" + country : "") + (language != null ? (country != null ? "&" : "?") + "language" + "=" + language : "");
                    Response response = executeRequestGET(urlWithQuery, true);
                    if (response == null) {
                        return null;
                    } else {
                        // A parse failure leaves null for the BTMBrandsResponse constructor.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (Exception e) {
                            org.renrorio.microbeads.log.Log.exception(getClass().getName(), e);
                        }
                        BTMBrandsResponse res = new BTMBrandsResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMBrandsResponse result) {
                responseHandler.handleGetBrandsResponse(result);
            }
        };
        wst.execute();
    }

    public interface GetWithTypeResponseHandler {
        /**
         * Handle response from the products by type request.
         *
         * @param getWithTypeResponse containing the result in the form of BTMWithTypeResponse
         */
        void handleGetWithTypeResponse(BTMWithTypeResponse getWithTypeResponse);
    }

    /**
     * Execute request to get the products of a type
     *
     * @param country         To return result of this country
     * @param language        To return result in this language
     * @param type            Product type to filter on
     * @param responseHandler To handle response
     */
    public static void executeGetWithType(final String country, final String language, final String type, final GetWithTypeResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMWithTypeResponse> wst = new AsyncTask<Void, Void, BTMWithTypeResponse>() {

            @Override
            protected BTMWithTypeResponse doInBackground(Void... params) {

                try {

                    // Encode the type so characters like '&' or spaces keep the query valid
                    String encodedType = type != null ? URLEncoder.encode(type, "UTF-8") : null;
                    // URLEncoder produces the application/x-www-form-urlencoded form, so a type
                    // "Face & body" becomes "Face+%26+body". Country and language are appended
                    // without encoding.
                    String urlWithQuery = URL_BASE + METHOD_PRODUCT + "?" + "type" + "=" + encodedType + (country != null ? "&country=" + country : "") + (language != null ? "&language=" + language : "");
                    Response response = executeRequestGET(urlWithQuery, true);
                    if (response == null) {
                        return null;
                    } else {
                        // Same fallback as the barcode lookup: a JSONException yields an empty
                        // JSONObject, not null.
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonObject = new JSONObject();
                        }
                        BTMWithTypeResponse res = new BTMWithTypeResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMWithTypeResponse result) {
                responseHandler.handleGetWithTypeResponse(result);
            }
        };
        wst.execute();
    }

    public interface GetWithBrandResponseHandler {
        /**
         * Handle response from the products by brand request.
         *
         * @param getWithBrandResponse containing the result in the form of BTMWithBrandResponse
         */
        void handleGetWithBrandResponse(BTMWithBrandResponse getWithBrandResponse);
    }

    /**
     * Execute request to get the products of a brand
     *
     * @param country         To return result of this country
     * @param language        To return result in this language
     * @param brand           Brand to filter on
     * @param responseHandler To handle response
     */
    public static void executeGetWithBrand(final String country, final String language, final String brand, final GetWithBrandResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMWithBrandResponse> wst = new AsyncTask<Void, Void, BTMWithBrandResponse>() {

            @Override
            protected BTMWithBrandResponse doInBackground(Void... params) {

                try {

                    // Encode the brand so characters like '&' or spaces keep the query valid
                    String encodedBrand = brand != null ? URLEncoder.encode(brand, "UTF-8") : null;
                    // The encoded brand is the first key, so country and language always follow
                    // with ampersands, as in the type filter.
                    String urlWithQuery = URL_BASE + METHOD_PRODUCT + "?" + "brand" + "=" + encodedBrand + (country != null ? "&country=" + country : "") + (language != null ? "&language=" + language : "");
                    Response response = executeRequestGET(urlWithQuery, true);
                    if (response == null) {
                        return null;
                    } else {
                        // A JSONException yields an empty JSONObject, so BTMWithBrandResponse
                        // never receives null from this path.
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonObject = new JSONObject();
                        }
                        BTMWithBrandResponse res = new BTMWithBrandResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMWithBrandResponse result) {
                responseHandler.handleGetWithBrandResponse(result);
            }
        };
        wst.execute();
    }


    public interface GetDatabaseResponseHandler {
        /**
         * Handle response from the databases request.
         *
         * @param getDatabaseResponse containing the result in the form of BTMDatabasesResponse
         */
        void handleGetDatabaseResponse(BTMDatabasesResponse getDatabaseResponse);
    }

    /**
     * Execute request to get database
     *
     * @param responseHandler To handle response
     */
    public static void executeGetDatabase(final GetDatabaseResponseHandler responseHandler) {
        AsyncTask<Void, Void, BTMDatabasesResponse> wst = new AsyncTask<Void, Void, BTMDatabasesResponse>() {

            @Override
            protected BTMDatabasesResponse doInBackground(Void... params) {

                try {
                    // No query parameters, so the result does not depend on country or language.
                    String urlWithQuery = URL_BASE + METHOD_DATABASES;
                    Response response = executeRequestGET(urlWithQuery);
                    if (response == null) {
                        return null;
                    } else {
                        // A parse failure passes null to the BTMDatabasesResponse constructor.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (Exception e) {
                            org.renrorio.microbeads.log.Log.exception(getClass().getName(), e);
                        }
                        BTMDatabasesResponse res = new BTMDatabasesResponse(jsonObject);
                        res.setException(response.getException());
                        res.setResponse(response.getResponse());
                        res.setStatusMessage(response.getStatusMessage());
                        res.setStatusCode(response.getStatusCode());
                        return res;
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }

            }

            @Override
            protected void onPostExecute(BTMDatabasesResponse result) {
                responseHandler.handleGetDatabaseResponse(result);
            }
        };
        wst.execute();
    }

    public interface AddProductResponseHandler {
        /**
         * Handle response from add product.
         *
         * @param addProductResponse containing the result in the form of Response
         */
        void handleAddProductResponse(Response addProductResponse);
    }

    /**
     * Execute request to add a product, sent as JSON
     *
     * @param responseHandler To handle response
     */
    public static void executeAddProduct(final String country, final String uid, final String barcode, final boolean has_plastics, final String image1_base64, final String image2_base64, final AddProductResponseHandler responseHandler) {
        AsyncTask<Void, Void, Response> wst = new AsyncTask<Void, Void, Response>() {

            @Override
            protected Response doInBackground(Void... params) {
                try {
                    String url = URL_BASE + METHOD_PRODUCT;
                    // The request object is built before the online check, so its construction
                    // runs even when the device is offline.
                    BTMAddProductRequest request = new BTMAddProductRequest(country, uid, barcode, has_plastics, image1_base64, image2_base64);
                    // Offline, the handler gets null (no connection), as executeRequestPOST answers empty.
                    if (!OnlineResolver.getInstance().isOnline()) {
                        return null;
                    }
                    // Sends the serialized request as the body with Basic authentication. Once
                    // online, the handler receives a non-null Response even for error statuses,
                    // whose body is then read from the error stream.
                    return executeRequestPOST(url, request.getRequest(), true);
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Response result) {
                // The handler gets the plain Response without parsing, so it must read getResponse
                // and getStatusCode itself.
                responseHandler.handleAddProductResponse(result);
            }
        };
        wst.execute();
    }


    /**
     * Returns null only when offline. Otherwise it returns a Response whose fields show how far
     * the request got: status code and message, then body, or an exception if a step threw.
     */
    private static Response executeRequestGET(String url, boolean authenticate) {
        Response response = null;
        if (OnlineResolver.getInstance().isOnline()) {
            HttpURLConnection urlConnection = null;

            try {

                Log.i("REQUEST URL", url);
                // The Response is created inside the try and before the URL is parsed. A malformed
                // address throws MalformedURLException, an IOException, and is recorded on it.
                response = new Response();
                URL u = new URL(url);
                urlConnection = (HttpURLConnection) u.openConnection();
                // Both waits are 30 seconds. A timeout raises SocketTimeoutException, which the
                // IOException catch records.
                urlConnection.setReadTimeout(30000);
                urlConnection.setConnectTimeout(30000);
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);

                if (authenticate) {
                    urlConnection.setRequestProperty("Authorization", getBasicAuthenticationData());
                }

                urlConnection.setRequestProperty(CONTENT_TYPE, APPLICATION_JSON);

                urlConnection.connect();


                // Status message and code are stored before the body is read, so they survive a
                // failure while reading the body.
                String message = urlConnection.getResponseMessage();
                response.setStatusMessage(message);
                int status = urlConnection.getResponseCode();
                response.setStatusCode(status);

                // For error statuses HttpURLConnection throws an IOException here instead of
                // returning a stream. The body stays unset and the exception is recorded, unlike
                // the POST helper, which reads the error stream.
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line gets a newline appended, including the last, so the stored text
                    // ends with a line break.
                    stringBuilder.append(line + "\n");
                }
                String jsonResponse = stringBuilder.toString();
                Log.i("RESPONSE", jsonResponse);
                response.setResponse(jsonResponse);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                response.setException(e);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                response.setException(e);
            } catch (IOException e) {
                e.printStackTrace();
                response.setException(e);
            } finally {
                // Runs on both the success and the exception path, so the connection and its
                // streams are released either way.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
        return response;
    }

    /**
     * Unauthenticated overload, used only by executeGetDatabase.
     */
    private static Response executeRequestGET(String url) {
        return executeRequestGET(url, false);
    }

    /**
     * Unlike the GET helper, it never returns null. When offline, it returns a fresh Response with
     * no fields set.
     */
    private static Response executeRequestPOST(String urlServer, String request, boolean authenticate) {
        HttpURLConnection connection = null;
        Response response = new Response();

        if (OnlineResolver.getInstance().isOnline()) {

            try {
                Log.d("URL", urlServer);
                URL url = new URL(urlServer);
                connection = (HttpURLConnection) url.openConnection();

                //set to POST
                connection.setRequestMethod("POST");
                connection.setRequestProperty(CONTENT_TYPE, APPLICATION_JSON);
                // Caches are turned off so a POST result is never served from a stored copy.
                connection.setUseCaches(false);
                connection.setDoInput(true);

                // setDoOutput(true) must come before getOutputStream, or no request body can be
                // written.
                connection.setDoOutput(true);

                if (authenticate) {
                    connection.setRequestProperty("Authorization", getBasicAuthenticationData());
                }


                DataOutputStream wr = new DataOutputStream(
                        connection.getOutputStream());
                wr.writeBytes(request);
                wr.flush();
                // Closing the output stream completes the body before the status is requested;
                // reading the status first would send an empty body.
                wr.close();

                String message = connection.getResponseMessage();
                response.setStatusMessage(message);
                int status = connection.getResponseCode();
                Log.i("RESPONSE CODE", "" + status);
                response.setStatusCode(status);

                //Create an inputStream in order to read from api
                InputStream is = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuffer responseString = new StringBuffer();
                while ((line = rd.readLine()) != null) {
                    // Lines are joined with a carriage return, not the newline the GET helper
                    // uses, so raw bodies from the two helpers differ in their separators.
                    responseString.append(line);
                    responseString.append('\r');
                }
                rd.close();

                Log.i("RESPONSE", responseString.toString());
                response.setResponse(responseString.toString());

                // Returning inside the try still runs the finally block, so the connection is
                // disconnected on success too.
                return response;

            } catch (Exception e) {

                e.printStackTrace();
                response.setException(e);

            } finally {

                if (connection != null) {
                    connection.disconnect();
                }
            }

        }
        // Reached only when offline, with an empty Response, or after an exception was recorded.
        return response;
    }

        /**
         * Unauthenticated POST overload, which sends no Authorization header.
         */
        private static Response executeRequestPOST (String urlServer,
        String request){
            return executeRequestPOST(urlServer, request, false);
        }


        /**
         * Get basic authentication data. Basic authentication is the simplest technique
         * for enforcing access control to web resources because it doesn't require
         * cookies, session identifiers, or login pages; rather, HTTP Basic authentication
         * uses standard fields in the HTTP header.
         *
         * @return Basic authentication data.
         */
        private static String getBasicAuthenticationData () {
            String credentials = "USERNAME:PASSWORD";
            // NO_WRAP keeps the Base64 output on one line, since a line break inside a header
            // value would end the header early.
            String base64EncodedCredentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
            // The scheme name and a single space come before the encoded "user:password" pair, as
            // the Basic scheme defines.
            return "Basic " + base64EncodedCredentials;
        }

        /**
         * Builds only a string, with no network call, so it can run on the main thread. It reads
         * the default language and country from SharedPreferences through the context.
         */
        public static String getInfoURL (Context context){
            String url = "";
            String language = SharedPreferences.getDefaultLanguage(context).getName();
            String cc = SharedPreferences.getDefaultCountry(context).getName();

            String locale = null;
            if (language != null && cc != null) {
                // Worked example: language name "EN" and country name "NL" give locale "en_NL".
                // Only the language part is lowercased.
                locale = language.toLowerCase() + "_" + cc;
            }

            // When either name is null, the address carries no locale query at all.
            url += "https://www.app.example/info.php" + (locale != null ? "?locale=" + locale : "");

            Log.d("Url info", url);
            return url;
        }


    }
