/*
 * Builds a constrained covering array for six factors, derives follow-up test cases from its rows
 * with metamorphic relations, and writes both sets to one text file. main sets up the factor
 * values and constraints, registers two relations and runs ART_Cons. It then hands the covering
 * array to BaseLine as the source set, and process fills followSet, which main writes after the
 * source rows.
 */
package metaMorphic;

import ca.ART_Cons;

import constraint.CA_Constraint;

import interaction.DataCenter;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.chocosolver.solver.constraints.Constraint;

public class BaseLine {
    public List<int[]> sourceSet;   //source Set
    public MetaRelation metaRelation;
    public List<int[]> followSet;   //followup Set

    public BaseLine(MetaRelation metaRelation, List<int[]> sourceSet) {
        this.metaRelation = metaRelation;
        this.sourceSet = sourceSet;
        followSet = new ArrayList<>();
    }
    /**
     * Tries every relation on every source row, row by row, so followSet is grouped by source row.
     * Each pair adds at most one follow-up, and a null from genOne adds nothing; for example, 10
     * rows and 2 relations give at most 20 follow-ups.
     */
    public void process(){
        for (int[] source: sourceSet){
            for (Constraint[] cs : metaRelation.MR){
                int[] follow = metaRelation.genOne(source,cs);
                if (follow!=null) followSet.add(follow);
            }
        }
    }

    public static void main(String[] args){
        long start = System.currentTimeMillis();

        // args[0] is a directory prefix, args[1] the degree and args[2] the run index; for example
        // "out/", "2" and "7" write out/2/7.txt.
        int degree = Integer.valueOf(args[1]);
        String path = args[0] + degree + "/";

        // 控制因子个数
        int vals[] = new int[6];
        // One entry per factor, six factors in all, passed with the degree to DataCenter.
        vals[0] = 3;
        vals[1] = 5;
        vals[2] = 5;
        vals[3] = 5;
        vals[4] = 5;
        vals[5] = 2;
        DataCenter dataCenter = new DataCenter(vals,degree);

        CA_Constraint cacs = new CA_Constraint();
        cacs.init(dataCenter);
        cacs.addConstraint_reify(1,"=",4,2,"=",0);
        cacs.addConstraint_reify(2,"=",4,1,"=",0);
        cacs.addConstraint_reify(3,"=",4,4,"=",0);
        cacs.addConstraint_reify(4,"=",4,3,"=",0);

        MetaRelation metaRelation = new MetaRelation(cacs);

        // The two relations use opposite offsets, 1 and -1, on factor 0. The first ties factor 5
        // to the source value and the second to the follow-up value.
        Constraint[] mr = new Constraint[2];
        mr[0] = metaRelation.addMrPart_1(0,"-",0,"=",1);
        mr[1] = metaRelation.addMrPart_forSourceValue(5,"=",0);
        metaRelation.addMR(mr);

        Constraint[] mr1 = new Constraint[2];
        mr1[0] = metaRelation.addMrPart_1(0,"-",0,"=",-1);
        mr1[1] = metaRelation.addMrPart_forFollowValue(5,"=",0);
        metaRelation.addMR(mr1);

        // input i
        int inputi = Integer.valueOf(args[2]);

        // process
        ART_Cons art = new ART_Cons(dataCenter,cacs);
        art.process();

        FileWriter fileWriter = null;
        String filename = path + inputi + ".txt";

        try {
            fileWriter = new FileWriter(filename);
            for (int[] i:art.coveringArray){
                for (int j : i) {
                    fileWriter.write(j + " ");
                }
                fileWriter.write("\r\n");
            }

            BaseLine baseLine = new BaseLine(metaRelation,art.coveringArray);
            baseLine.process();

            // The printed time covers generation and writing the source rows but not writing the
            // follow-ups.
            long time = System.currentTimeMillis() - start;
            System.out.print(time);

            // Follow-up rows follow the source rows in the same format, with no separator line.
            for (int[] i : baseLine.followSet){
                for (int j : i) {
                    fileWriter.write(j + " ");
                }
                fileWriter.write("\r\n");
            }
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

}
