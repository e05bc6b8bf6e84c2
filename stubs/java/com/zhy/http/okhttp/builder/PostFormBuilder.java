// Stand-in for the okhttputils library (com.zhy.http.okhttp), written from the app's callers.
// It does real HTTP through okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String partName, String fileName, File file) {
        files.add(new FileInput(partName, fileName, file));
        return this;
    }

    /** A form body of the params, or a multipart form when files were added. */
    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FileInput input : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(input.fileName)), input.file);
                multipart.addFormDataPart(input.partName, input.fileName, fileBody);
            }
            body = multipart.build();
        }
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(buildHeaders())
                .post(body)
                .build();
        return new RequestCall(request);
    }

    private static String guessMimeType(String fileName) {
        String encoded;
        try {
            encoded = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = fileName;
        }
        String type = URLConnection.getFileNameMap().getContentTypeFor(encoded);
        return type != null ? type : "application/octet-stream";
    }

    private static class FileInput {
        final String partName;
        final String fileName;
        final File file;

        FileInput(String partName, String fileName, File file) {
            this.partName = partName;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
