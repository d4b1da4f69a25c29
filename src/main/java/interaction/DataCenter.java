package interaction;

public class DataCenter {
    public int[] value;   // number of values of each parameter
    public int degree;    // strength t of the covering array

    public DataCenter(int[] value, int degree) {
        this.value = value;
        this.degree = degree;
    }
}
