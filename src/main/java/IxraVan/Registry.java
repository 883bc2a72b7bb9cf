package IxraVan;

import IxraVan.conversion.AbstractConverter;
import IxraVan.decoding.Decoder;
import IxraVan.fetching.Fetcher;
import IxraVan.mapping.Mapper;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * 注册表
 */
public final class Registry {
    public final List<AbstractConverter> converters;
    public final List<Pair<Mapper<?, ?>, Class<?>>> mappers;
    public final List<Pair<Fetcher<?>, Class<?>>> fetchers;
    public final List<Decoder> decoders;

    public Registry() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public Registry(List<? extends AbstractConverter> converters, List<? extends Pair<? extends Mapper<?, ?>, ? extends Class<?>>> mappers, List<? extends Pair<? extends Fetcher<?>, ? extends Class<?>>> fetchers, List<? extends Decoder> decoders) {
        this.converters = (List<AbstractConverter>) converters;
        this.mappers = (List<Pair<Mapper<?, ?>, Class<?>>>) (List) mappers;
        this.fetchers = (List<Pair<Fetcher<?>, Class<?>>>) (List) fetchers;
        this.decoders = (List<Decoder>) decoders;
    }

    public Registry(List list, List list2, List list3, List list4, DefaultConstructorMarker marker) {
        this(list, list2, list3, list4);
    }

    public final Builder newBuilder() {
        return new Builder(this);
    }

    public final List<Decoder> getDecoders() {
        return decoders;
    }

    public final List<AbstractConverter> getConverters() {
        return converters;
    }

    public final List<Pair<Mapper<?, ?>, Class<?>>> getMappers() {
        return mappers;
    }

    public final List<Pair<Fetcher<?>, Class<?>>> getFetchers() {
        return fetchers;
    }

    public static final class Builder {
        public final List<AbstractConverter> converters;
        public final List<Pair<Mapper<?, ?>, Class<?>>> mappers;
        public final List<Pair<Fetcher<?>, Class<?>>> fetchers;
        public final List<Decoder> decoders;

        public Builder(final Registry registry) {
            Intrinsics.checkNotNullParameter(registry, "registry");
            this.converters = CollectionsKt.toMutableList((Collection) registry.getConverters());
            this.mappers = CollectionsKt.toMutableList((Collection) registry.getMappers());
            this.fetchers = CollectionsKt.toMutableList((Collection) registry.getFetchers());
            this.decoders = CollectionsKt.toMutableList((Collection) registry.getDecoders());
        }

        public final <T> Builder addMapper(Mapper<T, ?> mapper, Class<T> cls) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            Intrinsics.checkNotNullParameter(cls, "type");
            this.mappers.add(TuplesKt.to(mapper, cls));
            return this;
        }

        public final <T> Builder addFetcher(Fetcher<T> fetcher, Class<T> cls) {
            Intrinsics.checkNotNullParameter(fetcher, "fetcher");
            Intrinsics.checkNotNullParameter(cls, "type");
            this.fetchers.add(TuplesKt.to(fetcher, cls));
            return this;
        }

        public final Builder addDecoder(final Decoder fileDecoder) {
            Intrinsics.checkNotNullParameter(fileDecoder, "decoder");
            this.decoders.add(fileDecoder);
            return this;
        }

        public final Registry build() {
            return new Registry(CollectionsKt.toList(this.converters), CollectionsKt.toList(this.mappers), CollectionsKt.toList(this.fetchers), CollectionsKt.toList(this.decoders), null);
        }
    }
}
