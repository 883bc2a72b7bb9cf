/*
 * Supplies the list of strings that a ReportFilter matches a crash against.
 */
package app.crash.reporter;

import androidx.annotation.NonNull;

import java.util.List;

public interface MessageSource {

	@NonNull
	List<String> getMessages();

}
