/*
 * Wraps one value so that a side effect can be run on it inline while the same value is still
 * returned.
 */
package cytavo.shop.manage.jiangxinguangzhe.common.utils.stream;

import java.util.Objects;
import java.util.function.Consumer;

public final class DataScope<T> {

    private final T value;

    public DataScope(T value) {
        this.value = value;
    }

    /**
     * of rejects null with a NullPointerException, while the public constructor accepts null.
     */
    public static <T> DataScope<T> of(T value){
        return new DataScope<>(Objects.requireNonNull(value));
    }


    /**
     * 类似peek 但是泛型范围更广
     *
     * @param action 结果获取
     * @return T 遍历参数
     */
    public T apply(Consumer<? super T> action){
        action.accept(value);
        return value;
    }
}
