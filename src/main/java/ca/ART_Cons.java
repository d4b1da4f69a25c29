/*
 * Builds a covering array from the rows the constraint model accepts: process enumerates the input
 * space, keeps each feasible row, collects their t-way combinations, then greedily adds sampled
 * rows to coveringArray until no combination is left uncovered.
 */
package ca;

import constraint.CA_Constraint;

import interaction.DataCenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ART_Cons {
    public DataCenter dataCenter;
    public CA_Constraint caConstraint;
    public List<int[]> coveringArray = new ArrayList<>();

    public ART_Cons(DataCenter dataCenter, CA_Constraint caConstraint) {
        this.dataCenter = dataCenter;
        this.caConstraint = caConstraint;
    }

    public void process() {
        List<int[]> valid = new ArrayList<>();
        int[] row = new int[dataCenter.value.length];
        // Ends once the odometer below wraps every digit and leaves i at -1; with values {2,3} it
        // visits 00, 01, 02, 10, 11, 12.
        for (int i = 0; i >= 0; ) {
            if (caConstraint.solve(caConstraint.x, row) != null) valid.add(row.clone());
            // next row of the input space
            for (i = row.length - 1; i >= 0 && ++row[i] == dataCenter.value[i]; i--) row[i] = 0;
        }
        Set<String> uncovered = new HashSet<>();
        for (int[] r : valid) uncovered.addAll(combinations(r));

        // of 10 random valid rows, keep the one covering most uncovered combinations
        Random random = new Random();
        // Ends because each uncovered combination comes from some valid row; with no valid rows,
        // uncovered starts empty and nothing is sampled.
        while (!uncovered.isEmpty()) {
            int[] best = null;
            int most = 0;
            for (int k = 0; k < 10; k++) {
                int[] r = valid.get(random.nextInt(valid.size()));
                List<String> news = combinations(r);
                news.retainAll(uncovered);
                if (news.size() > most) {
                    most = news.size();
                    best = r;
                }
            }
            // Null when all ten samples add nothing new, so the round is simply retried.
            if (best != null) {
                coveringArray.add(best);
                uncovered.removeAll(combinations(best));
            }
        }
    }

    // t-way combinations of row, as "parameter=value " pairs
    private List<String> combinations(int[] row) {
        List<String> list = new ArrayList<>();
        // Each mask with degree bits set picks one parameter subset; with row {1,0,2} and degree 2
        // this yields "0=1 1=0 ", "0=1 2=2 " and "1=0 2=2 ".
        for (int mask = 0; mask < 1 << row.length; mask++) {
            if (Integer.bitCount(mask) != dataCenter.degree) continue;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < row.length; i++) {
                if ((mask >> i & 1) == 1) sb.append(i).append('=').append(row[i]).append(' ');
            }
            list.add(sb.toString());
        }
        return list;
    }
}
