package com.jalrino.generator;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the PowerBall results file off the main thread, saves it in the app's files
 * directory and stores its rows through CSVDataHandler. A failed download stores nothing.
 */
public class PowerballScraper {

    public void downloadCSVFile(String url, final String filename, final Context context) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response result = response) {
                    if (!result.isSuccessful()) {
                        return;
                    }
                    File csvFile = new File(context.getFilesDir(), filename);
                    Files.copy(result.body().byteStream(), csvFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    new CSVDataHandler(context).parseAndInsertCSV(csvFile);
                }
            }
        });
    }
}
