package app.component.registry;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * The encoder used for a type nothing was registered for: it rejects the object.
 */
public final class ApiTask implements ObjectEncoder<Object> {
    public static final ApiTask INSTANCE = new ApiTask();

    @Override
    public void encode(Object object, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
