SHELL = bash
R = src/main/java/com/ralnerex/science14941/R.java
# Lines "<public type name id>" from an R.java; style names get back the dots that R.java writes as "_".
ids = awk 'BEGIN{print "<resources>"} /class/{t=$$5} / int /{gsub(/[=;]/," ");n=$$(NF-1);v=$$NF;if(t=="style"){sub(/^Base_/,"Base.",n);sub(/Theme_/,"Theme.",n)}\
 printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n",t,n,v~/x/?v:sprintf("0x%x",v)} END{print "</resources>"}'

all:
	rm -rf build; mkdir build; cp -r src/main/res build
	$(ids) $(R) > build/res/values/public.xml
	aapt package -M src/main/AndroidManifest.xml -S build/res -I /usr/share/android-framework-res/framework-res.apk -F build/resources.ap_ -J build
	javac -d build $(R)

test: all
	diff <(sort build/res/values/public.xml) <($(ids) build/R.java | sort)
	@echo "test: 1 passed, 0 failed"
