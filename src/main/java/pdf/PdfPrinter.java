/*
 * Drives a PrintDocumentAdapter the way the print framework would, but with no dialog. onLayout is
 * called with fixed attributes, and once the layout finishes, onWrite is asked for all pages into
 * a descriptor opened on the target file. Progress comes back only through the callbacks, so print
 * can return before the file is written; the descriptor is closed when the write finishes or
 * fails.
 */
package pdf;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Prints a document adapter straight into a PDF file, with no print dialog: the adapter is laid
 * out with the given attributes, then every page is written into the file.
 */
public class PdfPrinter {
    private final PrintAttributes printAttributes;

    public PdfPrinter(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /** Writes the adapter's pages into dir + fileName; a file that can't be opened is logged. */
    public void print(final PrintDocumentAdapter printAdapter, final File dir, final String fileName) {
        // Null old attributes, cancellation signal and extras make every call a fresh layout that
        // cannot be cancelled.
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    // Creates the file or truncates it, but not its directory; a missing directory
                    // ends in the IOException branch and nothing is written.
                    final ParcelFileDescriptor output = ParcelFileDescriptor.open(new File(dir, fileName),
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                            new PrintDocumentAdapter.WriteResultCallback() {
                                @Override
                                public void onWriteFinished(PageRange[] pages) {
                                    close(output);
                                }

                                @Override
                                public void onWriteFailed(CharSequence error) {
                                    close(output);
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
