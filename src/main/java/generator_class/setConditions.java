/*
 * Filters a list of drawn numbers by deleting given values, and maps a random value to a column
 * count by threshold.
 */
package generator_class;

import android.content.Context;

import com.jalrino.generator.GVariable;

import java.util.ArrayList;

public class setConditions {

    private GVariable gVariable;

    public setConditions() {

    }

    //This method for some numbered need to be removed from delivered numbers for some play conditions
    public ArrayList<Integer> Condition(ArrayList<Integer> randNumTbl, ArrayList<Integer> removedNumTbl, Context context ) {

        int index = 0;

        // The application context must be a GVariable, or the cast throws ClassCastException.
        gVariable = (GVariable)context.getApplicationContext();

        //remove the numbered here
        if (removedNumTbl.size() > 0) {
            for (int jj=0; jj<=removedNumTbl.size()-1; jj++) {

                // Removes by position, so each entry deletes at most the first matching value, and
                // the caller's own list is changed.
                index = randNumTbl.indexOf( removedNumTbl.get(jj));
                if (index > -1 )
                    randNumTbl.remove(index);

            }
        }

        return randNumTbl;

    }

    public int setGvColNm(int rand) {

        int column_num  =0;

        // e.g. 45 gives 8, 60 gives 10; values below 0 keep 0.
        if (rand >=60) {
            column_num=10;
        }
        else if (rand >=40) {
            column_num=8;
        }
        else if (rand >=0) {
            column_num=5;
        }

        return column_num;
    }

}
