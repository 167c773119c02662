package cytavo.shop.manage.jiangxinguangzhe.common.utils.stream;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public interface CollectionUtils {
    /**
     * stream流  GroupBy分组
     *
     * @param list 集合
     * @param mapper 分组依据key
     * @param <T> 入参
     * @param <K> 分组key
     * @return Map<K, List<T>>
     */
    static <T, K> Map<K, List<T>> simpleGroup(Collection<T> list, Function<T, K> mapper){
        // A mapper that returns null for any element throws NullPointerException.
        return list.stream().collect(Collectors.groupingBy(mapper));
    }

    /**
     * stream流  转为Map
     *
     * @param list 集合
     * @param mapper 映射依据key
     * @param <T> 入参
     * @param <K> 映射key
     * @return Map<K, T>
     */
    static <T, K> Map<K, T> simpleMap(Collection<T> list, Function<T, K> mapper){
        // Two elements with the same key throw IllegalStateException rather than one replacing the
        // other.
        return list.stream().collect(Collectors.toMap(mapper, Function.identity()));
    }


    static <T, V> List<V> simpleMapping(Collection<T> list, Function<T, V> mapper){
        // Keeps the input's iteration order, with one result per element.
        return list.stream().map(mapper).collect(Collectors.toList());
    }

    static boolean isEmpty(Collection<?> collection){
        // Treats null the same as an empty collection.
        return collection == null || collection.isEmpty();
    }
}
