/*
 * Polls a function supplied by the caller until it reports success or failure or a time limit runs
 * out, then passes the result to one of three callbacks. Each attempt returns a RetryParams
 * holding a StatusCode value and, at most, one payload. retryPolling runs the attempts on a new
 * background thread, sleeping between them, and delivers the outcome on the Android main thread. A
 * timeout, an unexpected code and an exception from the polling function all end in the timeout
 * callback.
 */
package cytavo.shop.manage.jiangxinguangzhe.net;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

public class TryAgain {

    /**
     * Codes are compared with ==; retryPolling treats a code other than these three like a
     * timeout.
     */
    public static class StatusCode {
        public static int OK = 1;
        public static int TRY_AGAIN = 0;
        public static int FAIL = -1;
    }

    /**
     * 轮询
     * */
    public interface RetriableCallback<S, F> {
        RetryParams<S, F> action();
    }

    /**
     * Each factory sets at most one payload: success data for OK, failure data for FAIL and none
     * for TRY_AGAIN.
     */
    public static class RetryParams<S, F> {
        private int code;
        private S successData;
        private F failData;

        public static <S, F> RetryParams<S, F> successOver(S S) {
            return new RetryParams<>(TryAgain.StatusCode.OK, S, null);
        }

        public static <S, F> RetryParams<S, F> failOver(F F) {
            return new RetryParams<>(TryAgain.StatusCode.FAIL, null, F);
        }

        /**
         * againOver and tryAgain build the same empty TRY_AGAIN result; retryPolling emits
         * againOver to report that time ran out.
         */
        public static <S, F> RetryParams<S, F> againOver() {
            return new RetryParams<>(TryAgain.StatusCode.TRY_AGAIN, null, null);
        }

        public static <S, F> RetryParams<S, F> tryAgain() {
            return new RetryParams<>(TryAgain.StatusCode.TRY_AGAIN, null, null);
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public S getSuccessData() {
            return successData;
        }

        public void setSuccessData(S s) {
            this.successData = s;
        }

        public F getFailData() {
            return failData;
        }

        public void setFailData(F f) {
            this.failData = f;
        }

        public RetryParams(int code, S successData, F failData) {
            this.code = code;
            this.successData = successData;
            this.failData = failData;
        }
    }

    /**
     * timeoutMs is measured from after the first attempt, and sleepMs is waited before each later
     * one. With timeoutMs 5000, sleepMs 1000 and an instant action that keeps returning TRY_AGAIN,
     * the loop checks at about 0, 1000, 2000, 3000 and 4000 ms, so the function runs 6 times
     * before the timeout callback fires. Nothing is returned that could cancel polling once it
     * starts.
     */
    public static <S, F> void retryPolling(
            RetriableCallback<S, F> pollingFunction,
            Consumer<S> successFunction,
            Consumer<F> failFunction,
            Consumer timeOutFunction,
            long timeoutMs,
            long sleepMs) {

        Observable.create(new ObservableOnSubscribe<RetryParams<S, F>>() {
            @Override
            public void subscribe(ObservableEmitter<RetryParams<S, F>> e) throws Exception {
                // The first attempt runs at once with no sleep, and an OK or FAIL result ends
                // polling right here.
                RetryParams<S, F> retryParams = pollingFunction.action();
                if (retryParams.getCode() == TryAgain.StatusCode.OK ||
                        retryParams.getCode() == TryAgain.StatusCode.FAIL) {
                    e.onNext(retryParams);
                    return;
                }
                //记录开始时间
                long startTime = SystemClock.elapsedRealtime();
                while (retryParams.getCode() == TryAgain.StatusCode.TRY_AGAIN &&
                        SystemClock.elapsedRealtime() - startTime < timeoutMs) {
                    try {
                        // An interrupt is swallowed, so the next attempt just runs early.
                        Thread.sleep(sleepMs);
                    } catch (InterruptedException ie) {
                    }
                    retryParams = pollingFunction.action();
                    if (retryParams.getCode() == TryAgain.StatusCode.OK) {
                        e.onNext(retryParams);
                        return;
                    } else if (retryParams.getCode() == TryAgain.StatusCode.FAIL) {
                        e.onNext(retryParams);
                        return;
                    }
                }
                // Reached when time runs out or when the last attempt returned a code that is not
                // OK, FAIL or TRY_AGAIN.
                e.onNext(RetryParams.againOver());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetryParams<S, F>>() {
                    private Disposable mDisposable;
                    private int state;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(RetryParams<S, F> retryParams) {
                        // Runs on the main thread. Each run emits one value or one error, so one
                        // callback fires per polling run.
                        if (retryParams.code == TryAgain.StatusCode.FAIL) {
                            failFunction.accept(retryParams.getFailData());
                        } else if (retryParams.code == TryAgain.StatusCode.OK) {
                            successFunction.accept(retryParams.getSuccessData());
                        } else if (retryParams.code == TryAgain.StatusCode.TRY_AGAIN) {
                            // The raw timeout consumer gets an empty string, not any result data.
                            timeOutFunction.accept("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from the polling function lands here and is reported as a
                        // timeout; a null result does the same, because getCode on it throws.
                        timeOutFunction.accept("");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
