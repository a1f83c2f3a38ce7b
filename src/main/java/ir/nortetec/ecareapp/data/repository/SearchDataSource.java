package ir.nortetec.ecareapp.data.repository;

/**
 * Where the in-app search sheet gets spoken search text from: the host starts speech recognition
 * and hands the recognized text back to the sheet.
 */
public interface SearchDataSource {
    /**
     * Nothing is returned: the recognized text goes back to the sheet.
     */
    void startVoiceSearch();
}
