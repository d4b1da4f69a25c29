package constraint;

import interaction.DataCenter;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Settings;
import org.chocosolver.solver.constraints.Constraint;
import org.chocosolver.solver.variables.IntVar;

public class CA_Constraint {
    public Model model;
    public IntVar[] x;   // one variable a parameter

    public void init(DataCenter dataCenter) {
        // prod: no warning at each solve about the unposted relation parts
        model = new Model(Settings.prod());
        x = new IntVar[dataCenter.value.length];
        for (int i = 0; i < x.length; i++) {
            x[i] = model.intVar("x" + i, 0, dataCenter.value[i] - 1);
        }
    }

    // if x[p1] op1 v1 then x[p2] op2 v2
    public void addConstraint_reify(int p1, String op1, int v1, int p2, String op2, int v2) {
        model.ifThen(model.arithm(x[p1], op1, v1), model.arithm(x[p2], op2, v2));
    }

    // fixes vars to values, posts cs: x in the first solution or null; then undoes both
    public int[] solve(IntVar[] vars, int[] values, Constraint... cs) {
        Constraint[] posted = new Constraint[vars.length + cs.length];
        for (int i = 0; i < vars.length; i++) {
            posted[i] = model.arithm(vars[i], "=", values[i]);
        }
        System.arraycopy(cs, 0, posted, vars.length, cs.length);
        model.post(posted);
        int[] row = null;
        if (model.getSolver().solve()) {
            row = new int[x.length];
            for (int i = 0; i < x.length; i++) row[i] = x[i].getValue();
        }
        model.getSolver().reset();
        model.unpost(posted);
        return row;
    }
}
