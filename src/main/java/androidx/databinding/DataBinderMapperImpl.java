package androidx.databinding;

/** Entry point DataBindingUtil instantiates (sMapper = new DataBinderMapperImpl()); the data-binding compiler writes it in the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briviza.poetry.DataBinderMapperImpl());
    }
}
