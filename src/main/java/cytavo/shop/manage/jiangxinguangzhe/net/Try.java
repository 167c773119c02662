/*
 * Declares RetriableCallback, whose action returns an int status for one attempt.
 */
package cytavo.shop.manage.jiangxinguangzhe.net;

public class Try {
    public interface RetriableCallback{
        int action();
    }
}
