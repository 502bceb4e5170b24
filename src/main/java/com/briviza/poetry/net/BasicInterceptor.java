/*
 * Signs outgoing requests and rebuilds each response before returning it. For a POST with a form
 * or multipart body, the fields are sorted by name and joined as name=value& pairs. Then "key="
 * and a key string are appended. The first eight characters, upper-cased, of MD5Utils.strToMd5By32
 * of that text are added as a "sign" field. Other methods get a "_time" query parameter holding
 * the current Unix seconds instead. Every request then gets Accept and Accept-Language headers,
 * and the response body is read into a string and wrapped in a new body.
 */
package com.briviza.poetry.net;

import android.text.TextUtils;
import android.util.Log;

import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.MD5Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class BasicInterceptor implements Interceptor {

    /**
     * Tag for the Log.e call made in the multipart branch of intercept.
     */
    public static String TAG = "LogInterceptor";
    private boolean isLast = false;

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text, which gives the encoded
     * form of the rebuilt FormBody. A null body gives "" and an IOException gives "did not work".
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Returns null rather than an empty map for null or empty input, so callers must check for
     * null. In that case the sign text is just "key=" plus the key. The TreeMap orders keys, for
     * example {page=1, id=7} iterates as id, then page.
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }
    /**
     * 自定义Map.Entry的 键（key）比较器
     */
    public static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {

            // String.compareTo orders by UTF-16 code unit, so upper-case names sort before
            // lower-case ones, for example "Type" before "id".
            return str1.compareTo(str2);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Every branch below assigns this builder before headers are added at the end.
        Request.Builder backBuilder = null;
        String method = request.method();
        // Only POST bodies are signed; any other method takes the _time branch further down.
        if ("POST".equals(method)) {
            String sign = "";
            if (request.body() instanceof FormBody) {
                FormBody oldBody = (FormBody) request.body();
                FormBody.Builder newFormBody = new FormBody.Builder();


                // Fields with null values are skipped. A repeated field name overwrites the
                // earlier value here, so only its last value enters the sign text, while the
                // rebuilt body below keeps every copy.
                Map<String, Object> paramsMap = new HashMap<>();
                for (int i = 0; i < oldBody.size(); i++) {
                    if (oldBody.value(i) != null) {
                        newFormBody.add(oldBody.name(i), oldBody.value(i));
                        paramsMap.put(oldBody.name(i), oldBody.value(i));
                    }

                }

                Map<String, Object> result = sortMapByKey(paramsMap);
                StringBuffer stringBuffer = new StringBuffer();
                if (result != null) {
                    // Example: fields page=1 and id=7 give "id=7&page=1&" before the key suffix is
                    // appended.
                    for (String key : result.keySet()) {
                        Object value = result.get(key);
                        stringBuffer.append(key);
                        stringBuffer.append("=");
                        stringBuffer.append(value);
                        stringBuffer.append("&");
                    }
                }


                stringBuffer.append("key");
                stringBuffer.append("=");


                String url = request.url().toString();
                // Login and system registration are matched anywhere in the URL text. They take
                // the first five and last five characters of the string stored in SPUtils, so that
                // string must be at least five characters long. All other URLs use
                // GetLoginData.aa().
                if (url.contains("api/login/login") || url.contains("api/login/registerBySystem")){
                    SPUtils spUtils = SPUtils.getInstance("aa");
                    String key = spUtils.getString("aa");
                    stringBuffer.append("" + (key.substring(0, 5) + (key.substring(key.length() - 5, key.length()))));
                }else {
                    stringBuffer.append("" + GetLoginData.aa());
                }

                String signBefore = stringBuffer.toString();
                // The MD5Utils result must be at least eight characters long for substring to
                // succeed. The sign is its first eight characters, upper-cased.
                sign = MD5Utils.strToMd5By32(signBefore).toUpperCase().substring(0, 8);


//取出oldBody内容到sb
                RequestBody oldRequestBody = request.body();
                Buffer sb = new Buffer();
                if (oldRequestBody != null) {
                    oldRequestBody.writeTo(sb);

                    Charset charset = Charset.forName("UTF-8");

                    MediaType contentType = oldRequestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }


                }

                // Rebuilds the form from the original fields in their original order, dropping
                // null values and appending "sign" last.
                FormBody.Builder formBuilder = new FormBody.Builder();

                for (int i = 0; i < oldBody.size(); i++) {
                    if (oldBody.value(i) != null) {
                        formBuilder.add(oldBody.name(i), oldBody.value(i));
                    }
                }
                formBuilder.add("sign", sign);

                // 新的请求体

                backBuilder = request.newBuilder();
                // The built FormBody is turned into encoded text and re-posted with an explicit
                // UTF-8 form content type. The sign variable is reused to hold that text.
                FormBody newRequestBody = formBuilder.build();
                sign = bodyToString(newRequestBody);
                backBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), sign));

            } else if ((request.body() instanceof MultipartBody)) {
                MultipartBody multipartBody = (MultipartBody) request.body();
                List<MultipartBody.Part> parts = multipartBody.parts();


                MultipartBody.Builder newRequestBodyBuilder = new MultipartBody.Builder();
                newRequestBodyBuilder.setType(MultipartBody.FORM);


                // The whole multipart body is written out as text, and a field name is taken from
                // each Content-Disposition line by stripping the prefix, quotes and CR. For
                // example, `name="uid"` gives uid. Names line up with parts by index.
                Buffer sb = new Buffer();
                multipartBody.writeTo(sb);


                String[] strings = sb.readUtf8().split("\n");

                List<String> keys = new ArrayList<>();
                for (String s : strings) {
                    if (s.contains("Content-Disposition")) {
                        String key = s.replace("Content-Disposition: form-data; name=", "");
                        key = key.replace("\"", "");
                        key = key.replace("\r", "");
                        keys.add(key);
                    }
                }

                Map<String, Object> paramsMap = new HashMap<>();
                List<MultipartBody.Part> parts1 = new ArrayList<>();
                for (int i = 0; i < parts.size(); i++) {
                    MultipartBody.Part part = parts.get(i);
                    if (part.body() != null) {

                        // Parts whose major content type is "image" are kept so they can be added
                        // back unchanged.
                        if (part.body().contentType() != null && TextUtils.equals(part.body().contentType().type(), "image")) {
                            parts1.add(parts.get(i));
                        }
                        RequestBody requestBody = part.body();
                        // Bodies under 100 bytes, including an unknown length of -1, are read as
                        // text and signed. Larger parts are only logged, and they are carried over
                        // only if they are images.
                        if (requestBody.contentLength() < 100) {
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            String param = buffer.readUtf8();
                            // Guards against parts that have no matching Content-Disposition name.
                            if (keys.size() > i) {
                                paramsMap.put(keys.get(i), param);


                                KLog.i("params========-->" + keys.get(i) + " = " + param);
                            }
                        } else {
                            if (keys.size() > i)
                                KLog.i("params-->" + keys.get(i));
                        }


                    }
                }

                Map<String, Object> result = sortMapByKey(paramsMap);
                StringBuffer stringBuffer = new StringBuffer();
                if (result != null) {
                    for (String key : result.keySet()) {
                        Object value = result.get(key);
                        stringBuffer.append(key);
                        stringBuffer.append("=");
                        stringBuffer.append(value);
                        stringBuffer.append("&");
                    }
                }
                stringBuffer.append("key");
                stringBuffer.append("=");
                stringBuffer.append(GetLoginData.aa());
                // Unlike the form branch, this always uses GetLoginData.aa() and strips CR from
                // the whole sign text.
                String signBefore = stringBuffer.toString().replace("\r", "");

                sign = MD5Utils.strToMd5By32(signBefore).toUpperCase().substring(0, 8);


                // The new body holds the signed text fields in HashMap order, then "sign", then
                // the image parts.
                for (String key : paramsMap.keySet()) {// 向新的RequestBody中添加参数
                    newRequestBodyBuilder.addFormDataPart(key.replace("\r", ""), String.valueOf(paramsMap.get(key)));
                }
                newRequestBodyBuilder.addFormDataPart("sign", sign);

                for (int i = 0;i < parts1.size();i++) {
                    newRequestBodyBuilder.addPart(parts1.get(i));
                }


                backBuilder = request.newBuilder();
                backBuilder.post(newRequestBodyBuilder.build());

                Log.e(TAG, "MultipartBody," + request.url());
            }else {
                // POST requests with other or no body pass through unchanged apart from the
                // headers.
                backBuilder = request.newBuilder();
            }

        } else {
            // Example: 1234567890123 ms becomes "1234567890".
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

            // Keeps the existing path and query and appends "_time".
            final HttpUrl.Builder httpBuilder = request.url()
                    .newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .addQueryParameter("_time", timeStamp);
            backBuilder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpBuilder.build());
        }

        // addHeader appends, so any Accept or Accept-Language header already on the request stays
        // alongside these.
        Request build = backBuilder.addHeader("Accept","application/json")
                .addHeader("Accept-Language","zh")
                .build();
        long startTime = System.currentTimeMillis();

        Response proceed = chain.proceed(build);

        long endTime = System.currentTimeMillis();

        MediaType mediaType = proceed.body().contentType();

        // string() consumes the original body, so a new body with the same media type is built for
        // downstream readers.
        String string = proceed.body().string();

        proceed.code();

        ResponseBody body = ResponseBody.create(mediaType, string);
        Response build1 = proceed.newBuilder().body(body).build();

        return build1;

    }
}
