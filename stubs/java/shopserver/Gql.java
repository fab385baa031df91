/*
 * Part of the shop server stand-in (see ShopServer): a small GraphQL executor for the documents the app's Apollo
 * queries send. It parses operations and fragments, takes variables, and projects resolved data on the selection
 * sets, so each answer holds exactly the fields (and aliases) the query asked for.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gql {
    /** A field value computed from the field's arguments. */
    interface Resolver {
        Object resolve(Map<String, Object> args);
    }

    static final class Selection {
        String alias;
        String name;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Selection> selections; // sub-selection of a field or inline fragment
        String typeCondition; // inline fragment
        String fragmentName; // fragment spread
    }

    static final class Operation {
        String kind;
        String name;
        List<Selection> selections;
    }

    static final class Document {
        final List<Operation> operations = new ArrayList<>();
        final Map<String, Fragment> fragments = new LinkedHashMap<>();
    }

    static final class Fragment {
        String typeCondition;
        List<Selection> selections;
    }

    // ---- parsing

    private final String src;
    private int pos;

    private Gql(String src) {
        this.src = src;
    }

    static Document parse(String source) {
        Gql parser = new Gql(source);
        Document document = new Document();
        parser.skip();
        while (parser.pos < parser.src.length()) {
            if (parser.peek() == '{') {
                Operation operation = new Operation();
                operation.kind = "query";
                operation.selections = parser.selectionSet();
                document.operations.add(operation);
            } else {
                String keyword = parser.name();
                if (keyword.equals("fragment")) {
                    String name = parser.name();
                    parser.expectName("on");
                    Fragment fragment = new Fragment();
                    fragment.typeCondition = parser.name();
                    parser.directives();
                    fragment.selections = parser.selectionSet();
                    document.fragments.put(name, fragment);
                } else {
                    Operation operation = new Operation();
                    operation.kind = keyword;
                    if (Character.isLetter(parser.peek()) || parser.peek() == '_') operation.name = parser.name();
                    if (parser.peek() == '(') parser.variableDefinitions();
                    parser.directives();
                    operation.selections = parser.selectionSet();
                    document.operations.add(operation);
                }
            }
            parser.skip();
        }
        return document;
    }

    private void skip() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '#') {
                while (pos < src.length() && src.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',' || c == '|') {
                // A '|' is skipped here like whitespace and commas, while GraphQL reads it as a
                // punctuator, so a stray '|' in a query is no error in this stub.
                pos++;
            } else {
                break;
            }
        }
    }

    private char peek() {
        skip();
        return pos < src.length() ? src.charAt(pos) : '\0';
    }

    private void expect(char c) {
        if (peek() != c) throw new IllegalArgumentException("expected '" + c + "' at " + pos);
        pos++;
    }

    private String name() {
        skip();
        int start = pos;
        while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
        if (start == pos) throw new IllegalArgumentException("expected a name at " + pos);
        return src.substring(start, pos);
    }

    private void expectName(String expected) {
        String got = name();
        if (!got.equals(expected)) throw new IllegalArgumentException("expected " + expected + " at " + pos);
    }

    private void variableDefinitions() {
        expect('(');
        while (peek() != ')') {
            expect('$');
            name();
            expect(':');
            type();
            // A default value after '=' is parsed and then dropped, so a variable the client does
            // not send resolves to null. GraphQL would use the declared default in that case.
            if (peek() == '=') {
                pos++;
                value(null);
            }
        }
        pos++;
    }

    private void type() {
        if (peek() == '[') {
            pos++;
            type();
            expect(']');
        } else {
            name();
        }
        if (peek() == '!') pos++;
    }

    private void directives() {
        while (peek() == '@') {
            pos++;
            name();
            if (peek() == '(') arguments(null);
        }
    }

    private List<Selection> selectionSet() {
        expect('{');
        List<Selection> selections = new ArrayList<>();
        while (peek() != '}') {
            Selection selection = new Selection();
            if (src.startsWith("...", pos)) {
                pos += 3;
                if (peek() == '{') {
                    selection.selections = selectionSet();
                } else {
                    String name = name();
                    if (name.equals("on")) {
                        selection.typeCondition = name();
                        directives();
                        selection.selections = selectionSet();
                    } else {
                        selection.fragmentName = name;
                        directives();
                    }
                }
            } else {
                String name = name();
                if (peek() == ':') {
                    pos++;
                    selection.alias = name;
                    name = name();
                }
                selection.name = name;
                if (peek() == '(') selection.args = arguments(null);
                directives();
                if (peek() == '{') selection.selections = selectionSet();
            }
            selections.add(selection);
        }
        pos++;
        return selections;
    }

    private Map<String, Object> arguments(Map<String, Object> variables) {
        expect('(');
        Map<String, Object> args = new LinkedHashMap<>();
        while (peek() != ')') {
            String name = name();
            expect(':');
            args.put(name, value(variables));
        }
        pos++;
        return args;
    }

    /** A literal, list, object or a variable reference (kept as a Var until execution). */
    private Object value(Map<String, Object> variables) {
        char c = peek();
        if (c == '$') {
            pos++;
            return new Var(name());
        }
        // Block strings (three quotes) are not read. `"""abc"""` parses as an empty string, and
        // the next quote then fails as "expected a name". GraphQL takes the text up to the closing
        // three quotes.
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (src.charAt(pos) != '"') {
                char ch = src.charAt(pos++);
                if (ch == '\\') {
                    char esc = src.charAt(pos++);
                    switch (esc) {
                        case 'n' -> sb.append('\n');
                        case 't' -> sb.append('\t');
                        case 'u' -> {
                            sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16));
                            pos += 4;
                        }
                        // The escapes \b, \f and \r come out as the letters b, f and r, where
                        // GraphQL gives backspace, form feed and carriage return. \", \\ and \/
                        // come out as the spec gives them.
                        default -> sb.append(esc);
                    }
                } else {
                    sb.append(ch);
                }
            }
            pos++;
            return sb.toString();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (peek() != ']') list.add(value(variables));
            pos++;
            return list;
        }
        if (c == '{') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (peek() != '}') {
                String key = name();
                expect(':');
                map.put(key, value(variables));
            }
            pos++;
            return map;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos;
            pos++;
            while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) pos++;
            String number = src.substring(start, pos);
            if (number.contains(".") || number.contains("e") || number.contains("E")) return Double.parseDouble(number);
            return Long.parseLong(number);
        }
        String word = name();
        return switch (word) {
            case "true" -> Boolean.TRUE;
            case "false" -> Boolean.FALSE;
            case "null" -> null;
            default -> word; // enum value
        };
    }

    record Var(String name) {
    }

    // ---- execution

    /** Runs the operation named operationName (or the only one) against root and returns the "data" map. */
    static Map<String, Object> execute(Document document, String operationName, Map<String, Object> variables,
                                       Map<String, Object> root) {
        // With a null operationName the first operation runs, even when the document holds
        // several. A GraphQL server answers an error for that case.
        Operation operation = null;
        for (Operation candidate : document.operations) {
            if (operationName == null || operationName.equals(candidate.name)) {
                operation = candidate;
                break;
            }
        }
        if (operation == null) throw new IllegalArgumentException("no operation " + operationName);
        Map<String, Object> data = new LinkedHashMap<>();
        project(root, operation.selections, document, variables, data);
        return data;
    }

    private static void project(Map<?, ?> object, List<Selection> selections, Document document,
                                Map<String, Object> variables, Map<String, Object> out) {
        for (Selection selection : selections) {
            if (selection.name != null) {
                String key = selection.alias != null ? selection.alias : selection.name;
                Object value;
                if (selection.name.equals("__typename")) {
                    value = object.get("__typename");
                } else {
                    // A field that the object does not hold answers null, where a GraphQL server
                    // rejects the query in validation.
                    value = object.get(selection.name);
                    if (value instanceof Resolver resolver) {
                        value = resolver.resolve(resolveArgs(selection.args, variables));
                    }
                }
                // A second field under the same response key replaces the first rather than
                // merging with it. So `a { x } a { y }` answers only y here, while GraphQL merges
                // the two into x and y.
                out.put(key, shape(value, selection, document, variables));
            } else {
                List<Selection> inner;
                String condition;
                if (selection.fragmentName != null) {
                    Fragment fragment = document.fragments.get(selection.fragmentName);
                    // A spread of an undefined fragment is skipped silently, where GraphQL
                    // validation rejects the whole document.
                    if (fragment == null) continue;
                    inner = fragment.selections;
                    condition = fragment.typeCondition;
                } else {
                    inner = selection.selections;
                    condition = selection.typeCondition;
                }
                Object typename = object.get("__typename");
                // A type condition matches only the exact __typename, and every condition applies
                // when the object has no __typename. GraphQL also matches an interface the type
                // implements or a union it belongs to.
                if (condition == null || typename == null || condition.equals(typename)) {
                    project(object, inner, document, variables, out);
                }
            }
        }
    }

    private static Object shape(Object value, Selection selection, Document document, Map<String, Object> variables) {
        if (value == null) return null;
        if (selection.selections == null) return value;
        if (value instanceof Collection<?> collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : collection) list.add(shape(item, selection, document, variables));
            return list;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            project(map, selection.selections, document, variables, out);
            return out;
        }
        return value;
    }

    private static Map<String, Object> resolveArgs(Map<String, Object> args, Map<String, Object> variables) {
        Map<String, Object> resolved = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            resolved.put(entry.getKey(), resolveValue(entry.getValue(), variables));
        }
        return resolved;
    }

    private static Object resolveValue(Object value, Map<String, Object> variables) {
        // A variable that the operation never declared also gives null here, where GraphQL
        // validation rejects its use.
        if (value instanceof Var var) return variables == null ? null : variables.get(var.name());
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) out.add(resolveValue(item, variables));
            return out;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.put(String.valueOf(entry.getKey()), resolveValue(entry.getValue(), variables));
            }
            return out;
        }
        return value;
    }
}
