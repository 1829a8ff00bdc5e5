/*
 * Imports past draw results from a CSV file into result history. parseAndInsertCSV skips the first
 * line and splits each later line on commas. For each line with at least seven fields, it takes
 * field 0 as the created date, joins fields 1 to 6 into one result text and strips double quotes.
 * Each row is then stored through ResultHistHandler.addPastWinPlayResult under the name PowerBall,
 * with setting id 2 and special flag 1.
 */
package com.jalrino.generator;

import android.content.Context;

import business_layer.ResultHistHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class CSVDataHandler {

    private Context context;

    private String PowerBall;

    public CSVDataHandler(Context context) {
        this.context = context;
        this.PowerBall = "PowerBall";
    }

    public void parseAndInsertCSV(File csvFile) {
        try (BufferedReader br = new BufferedReader(new FileReader(csvFile))) {
            String line;

            // Skip header row
            br.readLine();

            while ((line = br.readLine()) != null) {
                String[] fields = line.split(",");
                if (fields.length >= 7) {
                    String CreatedDt = fields[0].replace("\"", "");
                    String results = combineResults(fields);
                    results = results.replace("\"", "");
                    insertIntoTable(CreatedDt, results);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: fields 1 to 6 of 5,12,23,34,45,6 give "5, 12, 23, 34, 45, Powerball: 6". Any field
     * after the seventh is ignored.
     */
    private String combineResults(String[] fields) {
        // Combine the result fields into a single string
        return fields[1] + ", " + fields[2] + ", " + fields[3] + ", " + fields[4] + ", " + fields[5] + ", Powerball: " + fields[6];
    }

    private void insertIntoTable(String CreatedDt, String results) {

        ResultHistHandler resultHistHandler = new ResultHistHandler();
        resultHistHandler.addPastWinPlayResult(PowerBall, results, 2, 1, CreatedDt, context);

    }

}
