package androidx.databinding;

/**
 * The program's data-binding mapper that DataBindingUtil loads: it merges the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvalio.compare.DataBinderMapperImpl());
    addMapper(new com.ralnotec.flights.DataBinderMapperImpl());
    addMapper(new com.example.hotels.DataBinderMapperImpl());
  }
}
