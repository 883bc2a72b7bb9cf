package barcode.scanner.options.api;

public interface AppContext<T> {
    void write(Response<T> response);
}
