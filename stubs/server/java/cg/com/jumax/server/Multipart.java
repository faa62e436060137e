package cg.com.jumax.server;

import java.nio.charset.StandardCharsets;

/** Just enough multipart/form-data reading for the upload endpoint. */
final class Multipart {
    static final class Part {
        String fileName;
        String contentType = "application/octet-stream";
        byte[] bytes;
    }

    private Multipart() {
    }

    /** The part with the given form name, or null. The boundary comes from the header or the body's first line. */
    static Part find(byte[] body, String contentType, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        int b = contentType.indexOf("boundary=");
        String boundary = b >= 0 ? contentType.substring(b + 9).split(";")[0].replace("\"", "").trim()
                : text.startsWith("--") ? text.substring(2, Math.max(2, text.indexOf("\r\n"))) : null;
        if (boundary == null || boundary.isEmpty()) {
            return null;
        }
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(text.substring(start, headerEnd).getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8);
                if (name.equals(param(headers, "name"))) {
                    Part p = new Part();
                    p.fileName = param(headers, "filename");
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            p.contentType = line.substring(13).trim();
                        }
                    }
                    p.bytes = text.substring(headerEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                    return p;
                }
            }
            pos = next + 2;
        }
        return null;
    }

    private static String param(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }
}
