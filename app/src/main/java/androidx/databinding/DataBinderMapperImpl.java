package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads: the app's own mapper, which brings in the base
 * adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fensazo.dubtts.DataBinderMapperImpl());
  }
}
