/*
 * Counts selections of k items from n kinds in four variants, using BigInteger so large results do
 * not overflow. The repetition count is built from cFactorial, and the plain combination divides
 * Permutations by r!; invalid input yields -1 instead of an exception, so callers must test for a
 * negative result.
 */
package generator_class;

import java.math.BigInteger;

public class cPossibility {


    //---------------calculate the combinations with repetition: (n+k-1)! / (k!(n-1)!)
    public BigInteger CombinationWithRep(int n, int k) {
        // Needs n >= 1 and k >= 0; e.g. n=3, k=2 gives 4!/(2! x 2!) = 24/4 = 6.
        if (n <= 0 || k < 0){
            return BigInteger.valueOf(-1);
        }

        BigInteger nCk;

        BigInteger nk = cFactorial(n+k-1);
        BigInteger fk = cFactorial(k);
        BigInteger f_n = cFactorial(n-1);
        BigInteger fk_f_n = fk.multiply(f_n);


        // cFactorial returns zero for a negative argument, so zero here marks an out-of-range
        // value and keeps divide from throwing.
        if (nk.equals(BigInteger.ZERO) || fk_f_n.equals(BigInteger.ZERO)) {
            return BigInteger.valueOf(-1);
        }
        nCk = nk.divide(fk_f_n);

        // a negative result is reported as -1
        if (nCk.compareTo(BigInteger.ZERO) < 0)
            nCk = BigInteger.valueOf(-1);

        return nCk;
    }

    public BigInteger CombinationWithRepO(int n, int k) {

        if (n < 0 || k < 0){
            return BigInteger.valueOf(-1);
        }

        // Counts ordered picks with repetition as n to the power k; k=0 gives 1.
        return BigInteger.valueOf(n).pow(k);
    }

    //---------------calculate the combinations without repetition: nPr / r!
    public BigInteger CombinationWithOutRep(int n, int r) {

        BigInteger nPr= Permutations(n, r);

        if (nPr.compareTo(BigInteger.ZERO) < 0)
            return BigInteger.valueOf(-1);

        BigInteger rf = BigInteger.ONE;
        // Builds r! from 2 upward; e.g. n=5, r=2 gives 20/2 = 10.
        for (int i=2; i<=r; i++)
            rf = rf.multiply(BigInteger.valueOf(i));

        return nPr.divide(rf);

    }

    public BigInteger CombinationWithOutRepO(int n, int r) {

         return Permutations(n,r);
    }


    //---------------calculate the factorial of n!, 0 for negative n
    public BigInteger cFactorial(int n) {
        if (n < 0)
            return BigInteger.ZERO;
        else {
            BigInteger ret = BigInteger.ONE;
            // Starting at 2 makes both 0! and 1! equal 1.
            for (int i= 2; i <= n; i++) {
                ret = ret.multiply(BigInteger.valueOf(i));
            }

            return ret;
        }
    }

    //---------------calculate the permutation n!/(n-r)!, -1 for invalid input
    public BigInteger Permutations(int n, int r) {

        if (r > n || n < 0 || r < 0)
            return BigInteger.valueOf(-1);
        else {

            BigInteger nf_n = BigInteger.ONE;
            // Multiplies the r falling factors n down to n-r+1; e.g. n=5, r=3 gives 5 x 4 x 3 =
            // 60, and r=0 gives 1.
            for (int i=0; i<r; i++)
                nf_n = nf_n.multiply(BigInteger.valueOf(n-i));

            return nf_n;
        }
    }

    // long-based factorial, -1 for negative n or on overflow
    private long cFactorial_old(int n) {
        if (n < 0)
            return -1;
        else {
            long ret = 1;
            for (int i= 1; i <= n; i++) {
                ret = ret * i;
                if (ret < 0) {
                    return -1;
                }
            }
            return ret;
        }
    }
}
