package metaMorphic;

import constraint.CA_Constraint;

import java.util.ArrayList;
import java.util.List;

import org.chocosolver.solver.constraints.Constraint;
import org.chocosolver.solver.variables.IntVar;

public class MetaRelation {
    public CA_Constraint caConstraint;   // its variables stand for the follow-up row
    public IntVar[] source;              // the source row
    public List<Constraint[]> MR = new ArrayList<>();

    public MetaRelation(CA_Constraint caConstraint) {
        this.caConstraint = caConstraint;
        IntVar[] follow = caConstraint.x;
        source = new IntVar[follow.length];
        for (int i = 0; i < follow.length; i++) {
            source[i] = caConstraint.model.intVar("s" + i, follow[i].getLB(), follow[i].getUB());
        }
    }

    // follow[f] op source[s] op2 c: (0,"-",0,"=",1) reads follow x0 - source x0 = 1
    public Constraint addMrPart_1(int f, String op, int s, String op2, int c) {
        return caConstraint.model.arithm(caConstraint.x[f], op, source[s], op2, c);
    }

    public Constraint addMrPart_forSourceValue(int s, String op, int c) {
        return caConstraint.model.arithm(source[s], op, c);
    }

    public Constraint addMrPart_forFollowValue(int f, String op, int c) {
        return caConstraint.model.arithm(caConstraint.x[f], op, c);
    }

    public void addMR(Constraint[] cs) {
        MR.add(cs);
    }

    // the follow-up row of source under cs, or null where there is none
    public int[] genOne(int[] source, Constraint[] cs) {
        return caConstraint.solve(this.source, source, cs);
    }
}
