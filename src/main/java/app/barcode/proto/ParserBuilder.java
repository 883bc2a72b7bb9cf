package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class ParserBuilder
        extends MessageBuilder2<AbstractConverter, ParserBuilder>
        implements ConfigSource {
    public ParserBuilder(AppContext x) {
        super(AbstractConverter.getDefaultInstance());
    }

}
